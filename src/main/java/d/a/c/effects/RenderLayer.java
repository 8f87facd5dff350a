/*
 * Holds one layer's effect stacks, output framebuffer, draw parameters and several textures, and
 * shares one render-target pool with every stack. setFboManager hands the pool down to the stacks
 * and drops the layer's own output framebuffer. renderScaled draws inputTexture into a new texture
 * of scaled size through a framebuffer borrowed from that pool, so the pool and inputTexture must
 * be set before it is called.
 */
package d.a.c.effects;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.norvero.movee.App;
import com.norvero.movee.effects.drawEffect.DrawParams;
import com.norvero.movee.enums.ShaderName;
import com.norvero.movee.utils.Consts;
import app.gl.shape.MeshBuffer;

import app.core.GlRenderer;
import d.a.c.gl.Framebuffer;
import d.a.c.gl.GlTexture;
import d.a.c.gl.RenderTargetPool;
import d.a.c.gl.ShaderProgram;
import app.gl.drawable.Drawable2;
import gl.math.Matrix4;
import app.render.preview.PreviewRenderer;

import java.util.ArrayList;
import java.util.List;

public class RenderLayer {

    public RenderTargetPool fboManager;

    public List<EffectStack> effects;
    public Framebuffer outputFbo;   // FBO c итоговым результатом применения слоя
    public DrawParams drawParams;

    public boolean dirty = false;
    public PreviewRenderer renderer;

    public RenderLayer() {
        this.effects = new ArrayList<>();
        this.drawParams = new DrawParams();
    }

    // Копия входной текстуры, масштабированная на scale
    public final GlTexture renderScaled(float scale) {
        GlTexture tex = this.inputTexture;

        // Sizes are truncated toward zero: a 1000×750 input at scale 0.75 gives a 750×562 copy.
        final int w = (int)(tex.width * scale);
        final int h = (int)(tex.height * scale);
        GlTexture textureCopy = new GlTexture(w, h);

        final Matrix4 modelM = Matrix4.identity();
        // Scales the model by w and h, the same extent the orthographic projection spans, so the
        // quad maps onto the w×h target.
        Matrix.scaleM(modelM.values, 0, w, h, 1);
        Matrix4 projM = Matrix4.orthographic(0, w, 0, h, 0, 1.0f);

        GlRenderer glRenderer = App.component.getAppConfig();
        ShaderProgram shader = glRenderer.shaders.get(ShaderName.SHAPE_TEXTURING);
        // The framebuffer carries textureCopy only for this draw and goes back to the pool
        // afterwards, while the texture itself is returned to the caller.
        Framebuffer fbo = fboManager.acquire();
        fbo.setTexture(textureCopy);

        GLES20.glUseProgram(shader.program);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ProjM"), 1, false, projM.values, 0);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ModelM"), 1, false, modelM.values, 0);
        shader.bindTexture("u_Texture", 0, inputTexture);
        GLES20.glUniform1f(shader.uniformLocation("u_Opacity"), 1f);

        MeshBuffer d = Consts.QUAD_MESH;
        d.bindAttributes(shader);
        fbo.render(d);
        fboManager.release(fbo);
        return textureCopy;
    }

    // Смена RenderTargetPool на другой — сброс outputFbo
    public void setFboManager(RenderTargetPool fboManager) {
        // The old output framebuffer goes back to the old pool before the switch; outputFbo then
        // stays null until it is set again.
        if (this.fboManager != null)
            this.fboManager.release(this.outputFbo);
        this.fboManager = fboManager;
        this.outputFbo = null;
        // Each stack gets the same pool as the layer.
        for (EffectStack stack: effects)
            stack.setFboManager(this.fboManager);
    }

    public GlTexture maskTexture;

    public GlTexture resultTexture;

    // ссылка на исходную текстуру
    public GlTexture inputTexture;

    // The input at half, three-quarter and full scale, picked by zoom when rendering
    public GlTexture smallTexture;
    public GlTexture mediumTexture;
    public GlTexture fullTexture;


}
