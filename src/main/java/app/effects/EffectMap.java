/*
 * Keeps one effect per EffectName and lets every registered effect share the same render target.
 */
package app.effects;

import com.norvero.movee.effects.EffectName;

import app.effects.base.BaseEffect;
import d.a.c.gl.RenderTargetPool;

import java.util.HashMap;
import java.util.Map;

public class EffectMap {

    public Map<EffectName, BaseEffect> effects = new HashMap<>();

    public BaseEffect getEffect(EffectName name) {
        // Returns null for a name that has not been registered.
        return effects.get(name);
    }

    public void setRenderTarget(RenderTargetPool target) {
        for (BaseEffect effect : effects.values()) {
            // Only effects present now get the target; effects added afterwards keep whatever
            // target they had.
            effect.target = target;
        }
    }
}
