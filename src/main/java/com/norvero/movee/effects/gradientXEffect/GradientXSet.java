/*
 * Lists the effect sets the gradient X effect can draw from, each paired with a drawable icon
 * resource and a short text label for display.
 */
package com.norvero.movee.effects.gradientXEffect;

import com.norvero.movee.R;

public enum GradientXSet {
    GLITCH(R.drawable.set_glitch_icon,          "G"),
    VHS(R.drawable.set_vhs_icon,                "VHS"),
    DISTORT(R.drawable.set_distort_icon,        "D"),
    BOKEH(R.drawable.set_bokeh_icon,            "B"),
    GRADIENTS(R.drawable.set_gradient_icon,     "GR"),
    PAINT(R.drawable.set_paint_icon,            "P"),
    SPACE(R.drawable.set_space_icon,            "S");

    /**
     * Public and not final, so a write here changes the value for every user of that constant.
     */
    public int iconRes;
    public String label;

    GradientXSet(int iconRes,String label) {
        this.iconRes = iconRes;
        this.label = label;
    }
}
