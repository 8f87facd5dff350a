/*
 * Keeps the gradient X effect's settings in the params map inherited from EffectParams, keyed by
 * Param: a prerendered GL texture, the chosen GradientXSet and a number within that set. This
 * class writes the set and number only as a pair, and reset releases the prerender texture.
 */
package com.norvero.movee.effects.gradientXEffect;

import com.norvero.movee.effects.EffectName;

import d.a.c.gl.GlTexture;
import app.effects.base.EffectParams;

public class GradientXParams extends EffectParams<GradientXParams.Param> {

    public enum Param {
        PRERENDER,

        GX_SET,
        GX_NUMBER,
    }

    public GradientXParams() {
        super();

        // Starts as null, so getPrerender and reset see no texture until one is stored.
        params.put(Param.PRERENDER, null);

        // Default choice is the GLITCH set, number 0.
        setGxSetAndNumber(GradientXSet.GLITCH, 0);
    }

    @Override
    public EffectName getEffectName() {
        return EffectName.GRADIENT_X;
    }

    @Override
    public void reset() {
        GlTexture prerender = getPrerender();
        if (prerender != null) {
            prerender.delete();
        }
    }

    public int getGxNumber() {
        // Unboxes the stored Integer, which the constructor has already put in.
        return (Integer) params.get(Param.GX_NUMBER);
    }

    public GradientXSet getGxSet() {
        return (GradientXSet) params.get(Param.GX_SET);
    }

    public GlTexture getPrerender() {
        return (GlTexture) params.get(Param.PRERENDER);
    }

    public void setGxSetAndNumber(GradientXSet gxSet, int gxNumber) {
        params.put(Param.GX_SET, gxSet);
        params.put(Param.GX_NUMBER, gxNumber);
    }
}
