/*
 * Holds one named gradient entry with a tag, a list index and selected and enabled flags. The
 * two-argument constructor leaves tag null and index at -1, and both flags always start false.
 */
package app.crop.state;

import com.norvero.movee.effects.gradientXEffect.GradientXSet;

public class GradientEffectState {
    public String name;
    public String tag;
    public GradientXSet gradient;
    public int index = -1;
    public boolean selected = false;
    public boolean enabled = false;

    public GradientEffectState(String name, GradientXSet gradient){
        this.name = name;
        this.gradient = gradient;
    }

    public GradientEffectState(String name, String tag, GradientXSet gradient, int index){
        this.name = name;
        this.gradient = gradient;
        this.tag = tag;
        this.index = index;
    }
}
