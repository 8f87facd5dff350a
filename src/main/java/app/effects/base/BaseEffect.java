/*
 * Base for GPU effects that read an input framebuffer and produce an output one. It takes its
 * renderer and resources from App.component, so that must be set before any effect is created.
 * setSize keeps the projection and model matrices in step with the output size, and subclasses
 * call it before drawing.
 */
package app.effects.base;

import com.norvero.movee.App;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.utils.Consts;

import app.core.EffectResources;
import app.core.GlRenderer;
import app.injection.ActivityComponent;

import d.a.c.gl.Framebuffer;
import d.a.c.gl.RenderTargetPool;

import gl.math.Matrix4;

import app.gl.shape.MeshBuffer;

public abstract class BaseEffect<T extends EffectParams> {

    public GlRenderer renderer;
    public EffectResources resources;
    public RenderTargetPool target;
    public int width = 0;
    public int height = 0;
    public Matrix4 projection = Matrix4.identity();
    public Matrix4 model = Matrix4.identity();
    public MeshBuffer texCoords = Consts.QUAD_MESH;

    public BaseEffect() {
        ActivityComponent component = App.component;
        renderer = component.getAppConfig();
        resources = component.getResourceManager();
    }

    public abstract EffectName effectName();

    /**
     * Apply the effect.
     * @param input Input framebuffer.
     * @return Output framebuffer.
     */
    public abstract Framebuffer apply(T params, Framebuffer input);

    /**
     * Resets the effect's state; does nothing by default.
     */
    public void reset() {}

    public void onApplied(T params, Framebuffer output) {}

    /**
     * Renders ahead into what the params keep (GradientX stores its prerender); nothing by default.
     */
    public void applyEffect(T params, Framebuffer input) {}

    public void setSize(int width, int height) {
        // Rebuilds only when the size changes and both sides are positive; for 1080 by 1920 the
        // projection spans 0 to 1080 and 0 to 1920, and the model scales the mesh by 1080 and
        // 1920.
        if (this.width != width || this.height != height) {
            if (width > 0 && height > 0) {
                this.width = width;
                this.height = height;
                this.projection = Matrix4.orthographic( 0, this.width, 0, this.height, 0, 1);
                this.model.loadIdentity();
                this.model.scale(this.width, this.height, 1);
            }
        }
    }
}
