/*
 * Draws a texture across the whole output through the shape-texturing shader with a given opacity.
 * apply renders an input framebuffer into a new framebuffer from the target pool. drawLayer
 * renders any texture into a given framebuffer and can keep what is already there.
 */
package app.effects.shader;

import android.opengl.GLES20;

import com.norvero.movee.effects.EffectName;
import com.norvero.movee.effects.drawEffect.DrawParams;
import com.norvero.movee.enums.ShaderName;

import app.effects.base.BaseEffect;
import app.effects.base.EffectParams;

import d.a.c.gl.Framebuffer;
import d.a.c.gl.GlTexture;
import d.a.c.gl.ShaderProgram;

public class DrawEffect extends BaseEffect {

    public ShaderProgram shader;

    public DrawEffect() {
        super();
        this.shader = renderer.shaders.get(ShaderName.SHAPE_TEXTURING);
    }

    @Override
    public EffectName effectName() {
        return EffectName.DRAW;
    }

    @Override
    public Framebuffer apply(EffectParams params, Framebuffer input) {
        DrawParams drawParams = (DrawParams) params;
        // target must already be set, for example through EffectMap.setRenderTarget; the output
        // size follows the pool's size.
        setSize(target.width, target.height);

        Framebuffer out = target.acquireDefault();
        GLES20.glUseProgram(shader.program);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        // The texture goes to unit 0, which u_Texture samples.
        shader.bindTexture("u_Texture", 0, input.getTexture());
        // OPACITY must hold a Float; a missing value fails while unboxing.
        float opacity = (Float) drawParams.params.get(DrawParams.Param.OPACITY);
        GLES20.glUniform1f(shader.uniformLocation("u_Opacity"), opacity);

        texCoords.bindAttributes(shader);
        out.render(texCoords);
        return out;
    }

    /**
     * Sizes from the destination framebuffer, not the pool, so one instance can draw into
     * framebuffers of different sizes.
     */
    public void drawLayer(DrawParams params, GlTexture texture, Framebuffer framebuffer, boolean clearTarget) {
        setSize(framebuffer.width, framebuffer.height);

        GLES20.glUseProgram(shader.program);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        shader.bindTexture("u_Texture", 0, texture);
        float opacity = (Float) params.params.get(DrawParams.Param.OPACITY);
        GLES20.glUniform1f(shader.uniformLocation("u_Opacity"), opacity);

        texCoords.bindAttributes(shader);
        // With clearTarget false, the texture is blended over the existing contents instead of
        // replacing them.
        if (clearTarget) {
            framebuffer.render(texCoords);
        } else {
            framebuffer.renderWithoutClear(texCoords);
        }
    }
}
