/*
 * Maps each effect name to the EffectParams subclass that holds its settings, so code holding a
 * name can reach that effect's parameter type.
 */
package com.norvero.movee.effects;

import com.norvero.movee.effects.drawEffect.DrawParams;
import com.norvero.movee.effects.eraserEffect.EraserParams;
import com.norvero.movee.effects.gradientXEffect.GradientXParams;

import app.effects.base.EffectParams;

public enum EffectName {
    ERASER(EraserParams.class),
    GRADIENT_X(GradientXParams.class),
    DRAW(DrawParams.class),
    ;

    public Class<? extends EffectParams> paramsClass;
    EffectName(Class<? extends EffectParams> paramsClass) {
        this.paramsClass = paramsClass;
    }
}
