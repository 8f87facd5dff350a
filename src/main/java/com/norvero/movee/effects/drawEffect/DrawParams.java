/*
 * Parameter set for the drawing effect, reported as EffectName.DRAW.
 */
package com.norvero.movee.effects.drawEffect;

import com.norvero.movee.effects.EffectName;

import app.effects.base.EffectParams;

public class DrawParams extends EffectParams<DrawParams.Param> {

    public DrawParams() {
        // Opacity starts at 1; nothing in this class clamps later values.
        params.put(Param.OPACITY, 1f);
    }

    @Override
    public EffectName getEffectName() {
        return EffectName.DRAW;
    }

    public enum Param {
        OPACITY,
    }
}
