/*
 * An effect stack holding only the DRAW effect, whose output framebuffer comes from the
 * render-target pool with the input texture attached as its color target. getOutput returns that
 * framebuffer, which is null until setFboManager has run once.
 */
package d.a.c.effects;

import com.norvero.movee.effects.EffectName;

import d.a.c.gl.Framebuffer;
import d.a.c.gl.GlTexture;
import d.a.c.gl.RenderTargetPool;

public class DrawEffect extends EffectStack {

    public Framebuffer outputFbo;  // содержимое которого - результат применения эффекта
    public GlTexture inputTexture;

    public DrawEffect(GlTexture inputTexture) {
        super();
        this.inputTexture = inputTexture;
        int w = inputTexture.width;
        addEffect(EffectName.DRAW);
    }

    /** Вернуть нужный FBO с выходом ВСЕГО стека */
    @Override
    public Framebuffer getOutput() {
        return outputFbo;
    }

    @Override
    public void clearEffects() {
        super.clearEffects();
        outputFbo.release();
        outputFbo = null;
    }

    @Override
    public void setFboManager(RenderTargetPool fboManager) {
        // The old framebuffer goes back to the pool it came from before the field switches to the
        // new pool. Without this, a second call would lose it.
        if (outputFbo != null) {
            this.fboManager.release(outputFbo);
            outputFbo = null;
        }
        this.fboManager = fboManager;
        outputFbo = fboManager.acquire();
        outputFbo.setTexture(inputTexture);
    }

}
