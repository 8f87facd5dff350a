/*
 * Shows a GL preview: each frame clears the surface, optionally adds a cover-scaled animated
 * texture at half strength, then draws the texture produced by the current scene, contain-fitted
 * and centred inside a viewport rectangle. onSurfaceCreated builds every shader program into the
 * shared renderer's map, loads noise and other textures from assets, registers three effects and
 * only then picks the textured-quad program that drawing needs. onSurfaceChanged sets the
 * projection and resets the viewport to the full surface, and incoming messages move or lock that
 * viewport, swap the scene, or request a refit. updateScale and updateMatrices share fitScale,
 * imageTransform, modelMatrix and imagePosition, and must run in that order whenever the viewport
 * or texture size changes.
 */
package app.render.preview;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.norvero.movee.App;
import com.norvero.movee.R;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.effects.eraserEffect.EraserEffect;
import com.norvero.movee.effects.gradientXEffect.GradientXEffect;
import com.norvero.movee.enums.NoiseTextureName;
import com.norvero.movee.enums.OtherTexturesName;
import com.norvero.movee.enums.ShaderName;
import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.ogl.enums.GLTextureWrap;
import com.norvero.movee.utils.Consts;

import app.core.EffectResources;
import app.core.FpsCounter;
import app.core.GlRenderer;
import app.core.MainPresenter;
import d.a.c.messages.renderer.SetIgnoreRenderRectChangesMsg;
import d.a.c.messages.renderer.SetRendererMsg;
import d.a.c.messages.renderer.SetRenderRectMsg;
import d.a.c.messages.base.Message;
import d.a.c.messages.base.MessageHandler;
import d.a.c.messages.base.SignalMessage;
import d.a.c.messages.brush.StatusMessage;
import d.a.c.gl.GlTexture;
import d.a.c.gl.ShaderProgram;
import gl.math.Matrix4;
import gl.math.Transform;
import app.gl.shape.MeshBuffer;
import app.gl.GlState;
import app.model.Position;
import app.effects.EffectMap;
import app.effects.shader.DrawEffect;
import app.helpers.common.utils.misc.MathUtils;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import static android.opengl.GLES20.*;

/**
 * Acts both as the GLSurfaceView callback target and as a message handler, so the viewport, scene
 * and fit fields below are written by onMessage and read by onDrawFrame. All state is public and
 * unsynchronised within this class.
 */
public class PreviewRenderer implements GLSurfaceView.Renderer, MessageHandler {

    /**
     * Log tag used for the init start/end markers and for every handled message type.
     */
    public static final String TAG = PreviewRenderer.class.getSimpleName();

    /**
     * Held as GradientRenderable, but every use casts it to GradientIconRenderer, so any scene set
     * here must be that type or the cast throws ClassCastException.
     */
    public GradientRenderable scene;

    /**
     * Logged once per onDrawFrame call that gets past the drawEnabled check, including frames with
     * no scene.
     */
    public FpsCounter fpsCounter = new FpsCounter();
    /**
     * Null until the first onSurfaceChanged; onDrawFrame reads its values, so a frame drawn with a
     * scene before that call would throw.
     */
    public Matrix4 projectionMatrix;
    /**
     * Surface size in pixels, zero until onSurfaceChanged; also the reference for turning right
     * and bottom insets into coordinates in SET_RENDER_RECT.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * -1 is the "no texture yet" sentinel: updateScale and updateMatrices only fit when both sizes
     * are positive, and the first rendered texture always differs from it, which forces a refit.
     */
    public int textureWidth = -1;
    public int textureHeight = -1;
    /**
     * Area the image is fitted into, in surface pixels once onSurfaceChanged has run; the initial
     * unit rectangle only matters before then.
     */
    public RectF viewport = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    /**
     * Uniform scale that fits the texture inside the viewport without cropping; stays 1 until a
     * texture size is known.
     */
    public float fitScale = 1.0f;
    /**
     * Only x and y are used here: the top-left corner of the fitted image in surface pixels.
     */
    public Transform imageTransform = new Transform();
    /**
     * Snapshot of the fit (scale in scaleZ, offsets in offsetX/offsetY) that the frameDirty path
     * in onDrawFrame rebuilds the model matrix from.
     */
    public Position imagePosition = new Position();

    /**
     * Last texture returned by the scene's render call, reused on a frameDirty frame instead of
     * rendering again.
     */
    public GlTexture currentTexture;
    /**
     * One-shot flag set by FIT_TO_RENDER_RECT and cleared by the next frame that has a current
     * texture.
     */
    public boolean frameDirty = false;
    /**
     * Maps the unit quad to the fitted image rectangle; rebuilt by updateMatrices and on
     * frameDirty frames.
     */
    public Matrix4 modelMatrix = Matrix4.identity();
    /**
     * Stays null until the end of onSurfaceCreated, where it becomes the SHAPE_TEXTURING program
     * used for both quad draws in onDrawFrame.
     */
    public ShaderProgram shaderProgram;

    /**
     * Separate matrix for the animated background quad so drawing it does not disturb modelMatrix.
     */
    public Matrix4 quadMatrix = Matrix4.identity();
    /**
     * Shared unit quad; both draws scale it through a model matrix rather than building their own
     * geometry.
     */
    public MeshBuffer quadMesh = Consts.QUAD_MESH;

    public Context context;

    // When set, viewport changes are ignored
    public boolean locked = false;

    /**
     * When false, onDrawFrame returns before clearing, so the surface is left as the last frame,
     * and the fps counter is not advanced.
     */
    public boolean drawEnabled = true;
    /**
     * Captured as whatever EGL context is current on the thread running onSurfaceCreated.
     */
    public EGLContext eglContext;

    /**
     * While true, each drawn frame with a scene adds real elapsed time to elapsedTime and the
     * scene is told it is animating.
     */
    public boolean animating = false;
    /**
     * Wall-clock millisecond stamp of the previous animated frame; written only inside onDrawFrame
     * while animating.
     */
    public long lastFrameTime = 0;
    /**
     * Seconds accumulated across animated frames and passed to the scene's render call; it is
     * never reset here, so it keeps growing across scene swaps.
     */
    public float elapsedTime = 0;

    /**
     * Takes the application context from the global component so string resources and assets are
     * available before the GL surface exists.
     */
    public PreviewRenderer() {
        context = App.component.getContext();
    }

    /**
     * Contain-fit: the smaller of the two axis ratios keeps the whole texture visible, and the
     * spare space is split evenly on both sides. Example: a 1080x1920 viewport and a 512x1024
     * texture give min(2.109, 1.875) = 1.875, a 960x1920 image, x = 0 + (1080 - 960) / 2 = 60 and
     * y = 0.
     */
    public final void updateScale() {
        // With the -1 sentinel or a zero size, fitScale and imageTransform keep their previous
        // values instead of dividing by zero.
        if (textureWidth > 0 && textureHeight > 0) {
            fitScale = Math.min(
                    viewport.width() / (float) textureWidth,
                    viewport.height() / (float) textureHeight
            );
            // The viewport's left and top are added so the centring happens inside the inset
            // rectangle, not inside the whole surface.
            imageTransform.x = viewport.left + (viewport.width() - (float) textureWidth * fitScale) / 2.0f;
            imageTransform.y = viewport.top + (viewport.height() - (float) textureHeight * fitScale) / 2.0f;
        }
    }

    /**
     * Must follow updateScale, because it reads fitScale and imageTransform; translate then scale
     * turns the unit quad into the fitted rectangle, e.g. offset (60, 0) and size 960x1920 from
     * the example above.
     */
    public final void updateMatrices() {
        if (textureWidth > 0 && textureHeight > 0) {
            modelMatrix.loadIdentity();
            modelMatrix.translate(imageTransform.x, imageTransform.y, 0.0f);
            modelMatrix.scale((float) textureWidth * fitScale, (float) textureHeight * fitScale, 1.0f);
            // Mirrors the fit into imagePosition so a later frameDirty frame can rebuild the same
            // matrix without calling updateScale.
            imagePosition.scaleZ = fitScale;
            imagePosition.offsetX = imageTransform.x;
            imagePosition.offsetY = imageTransform.y;
        } else {
            // Without a known texture size the quad simply covers the whole surface.
            modelMatrix.loadIdentity();
            modelMatrix.scale(viewWidth, viewHeight, 1.0f);
        }
    }

    /**
     * Reads the scene's output framebuffer texture directly rather than the currentTexture field;
     * returns null only when no scene is set.
     */
    public GlTexture getCurrentTexture() {
        return scene != null ? ((GradientIconRenderer) scene).scene.outputFbo.getTexture() : null;
    }


    @Override
    public void onDrawFrame(GL10 gl) {
        // Nothing, not even the clear, happens while drawing is disabled.
        if (!drawEnabled) return;
        // Drawing covers the whole surface in pixels; the projection set in onSurfaceChanged maps
        // pixel coordinates onto it.
        glViewport(0, 0, viewWidth, viewHeight);
        glClearColor(0f, 0f, 0f, 1f);
        glClear(GL_COLOR_BUFFER_BIT);


        // With no scene the frame is just the opaque black clear.
        if (scene != null) {

            // The animated background is optional: only a non-null resultTexture gets the extra
            // half-strength pass.
            GlTexture animTexture = ((GradientIconRenderer) scene).resultTexture;

            if (animTexture != null) {
                // The constant blend alpha of 0.5 with GL_ONE as the destination factor adds half
                // the animated texture on top of the cleared background. GlState.clearColor.alpha is
                // changed as well; GlState.enableAlphaBlend after the draw resets only the blend.
                GlState.clearColor.alpha = 0.5f;
                // Only the alpha component of the blend colour matters, because the source factor
                // below is GL_CONSTANT_ALPHA; the colour channels are passed through unchanged.
                glBlendColor(
                        GlState.clearColor.red,
                        GlState.clearColor.green,
                        GlState.clearColor.blue,
                        0.5f
                );
                // Result = source * 0.5 + destination, e.g. a texel of 0.8 over the black clear
                // ends at 0.4.
                glBlendEquation(GL_FUNC_ADD);
                glBlendFunc(GL_CONSTANT_ALPHA, GL_ONE);


                final float aw = (float) animTexture.width;
                final float ah = (float) animTexture.height;
                // Cover-fit, the opposite of updateScale: the larger ratio fills the surface and
                // crops the overflow. Example: a 1080x1920 surface and a 1000x1000 texture give
                // max(1.08, 1.92) = 1.92, a 1920x1920 quad, xx = -(1920 - 1080) / 2 = -420 and yy
                // = 0.
                final float animFitScale = Math.max(viewWidth / aw, viewHeight / ah);

                final float cw = aw * animFitScale;
                final float ch = ah * animFitScale;

                // Negative offsets centre the oversized quad so equal amounts are cut off on both
                // sides.
                final float xx = -(cw - viewWidth) / 2f;
                final float yy = -(ch - viewHeight) / 2f;

                quadMatrix.loadIdentity();
                quadMatrix.translate(xx, yy, 0.0f);
                quadMatrix.scale(cw, ch, 1.0f);

                // Uniform names match the list given to this program in onSurfaceCreated;
                // u_Opacity stays 1 because the strength comes from the blend constant instead.
                glUseProgram(shaderProgram.program);
                glUniformMatrix4fv(shaderProgram.uniformLocation("u_ProjM"), 1, false, projectionMatrix.values, 0);
                glUniformMatrix4fv(shaderProgram.uniformLocation("u_ModelM"), 1, false, quadMatrix.values, 0);
                shaderProgram.bindTexture("u_Texture", 0, animTexture);
                glUniform1f(shaderProgram.uniformLocation("u_Opacity"), 1.0f);
                quadMesh.bindAttributes(shaderProgram);
                quadMesh.draw();

                // Puts the blend state back for the main image, so the next draw is not added at
                // half strength.
                GlState.enableAlphaBlend();
            }

            // Time advances before the scene renders, so the value passed below already includes
            // this frame's delta.
            if (animating) {
                long now = System.currentTimeMillis();
                elapsedTime += (float) (now - lastFrameTime) / 1000.0f;
                lastFrameTime = now;
            }

            // A refit request is honoured by redrawing the previous texture with a matrix rebuilt
            // from imagePosition, skipping the scene's render for exactly one frame; without a
            // texture yet the frame falls through to rendering.
            if (currentTexture != null && frameDirty) {
                frameDirty = false;
                modelMatrix.loadIdentity();
                modelMatrix.translate(imagePosition.offsetX, imagePosition.offsetY, 0);
                modelMatrix.scale(
                        (float) textureWidth * imagePosition.scaleZ,
                        (float) textureHeight * imagePosition.scaleZ,
                        1.0f
                );
            } else {
                // The scene is expected to return a non-null texture every frame, since its width
                // is read on the next line.
                currentTexture = ((GradientIconRenderer) scene).render(elapsedTime, animating);
                // A size change, including the first frame where the sizes are still -1, refits
                // the image; equal sizes keep the existing matrix.
                if (currentTexture.width != textureWidth || currentTexture.height != textureHeight) {
                    textureWidth = currentTexture.width;
                    textureHeight = currentTexture.height;
                    updateScale();
                    updateMatrices();
                }
            }

            // Draws the scene texture over the cleared surface and any animated background, using
            // the blend state set in onSurfaceCreated and restored above.
            glUseProgram(shaderProgram.program);
            glUniformMatrix4fv(shaderProgram.uniformLocation("u_ProjM"), 1, false, projectionMatrix.values, 0);
            glUniformMatrix4fv(shaderProgram.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
            shaderProgram.bindTexture("u_Texture", 0, currentTexture);
            glUniform1f(shaderProgram.uniformLocation("u_Opacity"), 1.0f);
            quadMesh.bindAttributes(shaderProgram);
            quadMesh.draw();
        }

        // Counts every frame that passes the drawEnabled check, whether or not a scene is set.
        fpsCounter.logFrame();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        // Progress is reported through the presenter's message handler: a status text now, a
        // hide-loading signal at the end.
        final MainPresenter presenter = App.component.getProjectSettings();

        Log.d(TAG, "OGL Init Start");

        // Sent before the long shader and texture setup so the status is visible while it runs.
        presenter.onMessage(new StatusMessage(context.getString(R.string.initializingEffects)));

        // Read here because this callback runs with the GL context current on the render thread.
        eglContext = EGL14.eglGetCurrentContext();

        // Source colour is added in full and the destination is weighted by one minus source
        // alpha, the usual setup for textures whose colours are premultiplied by alpha.
        glEnable(GL_BLEND);
        glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);

        // These locals shadow the context field and hold the global singletons the setup below
        // writes into.
        Context context = App.component.getContext();
        GlRenderer renderer = App.component.getAppConfig();
        EffectMap effectRegistry = App.component.getSessionState();
        EffectResources effectResources = App.component.getResourceManager();

        // Both folders must be loaded before any getShaderId lookup below, which resolves shaders
        // by file name.
        renderer.loadShaders(context, GL_VERTEX_SHADER, "shaders/vs");
        renderer.loadShaders(context, GL_FRAGMENT_SHADER, "shaders/fs");


        int vs;
        int fs;
        String[] attributes;
        String[] uniforms;
        ShaderProgram shaderProgram;
        ShaderName shaderName;


        // Every block follows one pattern: look up the vertex and fragment ids, name the
        // attributes and uniforms, build the program and store it in the shared map under its enum
        // key, replacing any earlier entry. Programs using textured_shape_vs also declare
        // a_TexCoord; those using shape_vs declare only a_Position.
        shaderName = ShaderName.SHAPE_TEXTURING;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("textured_shape_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Texture", "u_Opacity" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // The blur program is driven by resolution, direction and type uniforms on top of the
        // source texture.
        shaderName = ShaderName.FAST_BLUR;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("fast_blur_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Texture", "u_Resolution", "u_Direction", "u_Type" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // Has no texture sampler; its output depends only on resolution and time.
        shaderName = ShaderName.VIDEO_TEST;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("video_test_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // Combines mask textures and a colour rather than sampling a u_Texture.
        shaderName = ShaderName.OVERLAY;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("overlay_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Mask", "u_InterMask", "u_ApplyInterMask", "u_Restore", "u_InterMaskAlpha", "u_Color" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GX1;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("gx1_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // The two eraser-brush programs use shape_vs; the soft one takes radius, hardness and
        // centre uniforms, the solid one only the two matrices.
        shaderName = ShaderName.SOFT_ERASER_BRUSH;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("soft_eraser_brush_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Radius", "u_Hardness", "u_Center" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.SOLID_ERASER_BRUSH;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("solid_eraser_brush_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // Applies the mask uniforms to a separate u_Image sampler.
        shaderName = ShaderName.ERASER_MASK_APPLY;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("eraser_mask_apply_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Image", "u_Mask", "u_InterMask", "u_ApplyInterMask", "u_Restore", "u_InterMaskAlpha" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // Glitch programs that declare u_NoiseTexture need one of the noise textures loaded
        // further down bound when drawn.
        shaderName = ShaderName.GLITCH_0;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("glitch_0_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GLITCH_1;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("glitch_1_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GLITCH_2;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("glitch_2_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GLITCH_3;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("glitch_3_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GLITCH_4;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("glitch_4_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GLITCH_5;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("glitch_5_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GLITCH_6;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("glitch_6_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GLITCH_7;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("glitch_7_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GLITCH_8;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("glitch_8_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // The BOKEH_0 and BOKEH_1 programs take no texture; BOKEH_4 also samples u_Texture.
        shaderName = ShaderName.BOKEH_0;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("bokeh_0_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.BOKEH_1;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("bokeh_1_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.BOKEH_4;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("bokeh_4_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Texture", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // The gradient, paint and most space programs are procedural: shape_vs with only position,
        // resolution and time uniforms.
        shaderName = ShaderName.GRADIENTS_0;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("gradients_0_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GRADIENTS_1;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("gradients_1_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GRADIENTS_2;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("gradients_2_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GRADIENTS_3;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("gradients_3_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GRADIENTS_4;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("gradients_4_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GRADIENTS_5;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("gradients_5_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GRADIENTS_6;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("gradients_6_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.GRADIENTS_7;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("gradients_7_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.PAINT_0;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("paint_0_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.PAINT_1;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("paint_1_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.PAINT_2;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("paint_2_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.PAINT_3;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("paint_3_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // SPACE_0 declares two extra sampler-style uniforms, u_Abstract0 and u_Abstract1, beyond
        // the common set.
        shaderName = ShaderName.SPACE_0;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("space_0_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Abstract0", "u_Abstract1" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.SPACE_1;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("space_1_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.SPACE_2;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("space_2_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.SPACE_3;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("space_3_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.SPACE_4;
        vs = renderer.getShaderId("shape_vs");
        fs = renderer.getShaderId("space_4_fs");
        attributes = new String[] { "a_Position" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_0;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_0_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_1;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_1_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_2;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_2_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_3;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_3_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_4;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_4_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_5;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_5_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_6_1;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_6_1_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_6_2;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_6_2_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_7;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_7_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_8;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_8_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_9;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_9_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_10;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_10_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_11;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_11_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.VHS_12;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("vhs_12_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_0;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_0_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // DISTORT_1 is the only program here that declares two noise samplers.
        shaderName = ShaderName.DISTORT_1;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_1_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture0", "u_NoiseTexture1" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_2;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_2_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_3;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_3_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_4;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_4_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_5;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_5_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_6;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_6_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_7;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_7_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_8;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_8_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_9;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_9_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_10;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_10_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_11;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_11_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_12;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_12_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture", "u_NoiseTexture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        shaderName = ShaderName.DISTORT_13;
        vs = renderer.getShaderId("textured_shape_vs");
        fs = renderer.getShaderId("distort_13_fs");
        attributes = new String[] { "a_Position", "a_TexCoord" };
        uniforms = new String[] { "u_ProjM", "u_ModelM", "u_Resolution", "u_Time", "u_Texture" };
        shaderProgram = new ShaderProgram(vs, fs, attributes, uniforms);
        renderer.shaders.put(shaderName, shaderProgram);


        // Shared wrap setting reassigned to REPEAT in both loops, so texture lookups outside the
        // 0..1 range tile instead of clamping.
        GLTextureWrap wrap;
        // One texture per enum constant, decoded from the asset path that constant carries.
        for (NoiseTextureName noiseTextureName : NoiseTextureName.values()) {
            GlTexture texture;
            wrap = GLTextureWrap.REPEAT;
            AssetManager assets = context.getAssets();
            Bitmap bitmap = null;
            try {
                // A failed open is swallowed and leaves the bitmap null; a blank 1x1 texture then
                // stands in. decodeStream can also return null for data it cannot decode.
                bitmap = BitmapFactory.decodeStream(assets.open(noiseTextureName.path));
            } catch (IOException ignored) {
                // an unreadable asset leaves the bitmap null
            }
            // Falls back to a 1x1 texture so every enum key still gets an entry in the map.
            texture = bitmap != null ? new GlTexture(bitmap, false) : new GlTexture(1, 1);
            // The texture must be bound for applyParameters to act on it; unbinding afterwards
            // leaves no texture bound for later code.
            texture.bind();
            texture.wrapS = wrap;
            texture.wrapT = wrap;
            texture.applyParameters();
            texture.unbind();
            // Keyed by enum, so running onSurfaceCreated again replaces the previous entries
            // rather than adding to them.
            effectResources.noiseTextures.put(noiseTextureName, texture);
        }
        // Same decode, fallback and REPEAT setup as the noise loop, stored in the separate
        // otherTextures map.
        for (OtherTexturesName name : OtherTexturesName.values()) {
            GlTexture texture;
            wrap = GLTextureWrap.REPEAT;
            AssetManager assets = context.getAssets();
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream(assets.open(name.path));
            } catch (IOException ignored) {
                // an unreadable asset leaves the bitmap null
            }
            texture = bitmap != null ? new GlTexture(bitmap, false) : new GlTexture(1, 1);
            texture.bind();
            texture.wrapS = wrap;
            texture.wrapT = wrap;
            texture.applyParameters();
            texture.unbind();
            effectResources.otherTextures.put(name, texture);
        }


        // Effects are registered after the shaders and textures exist, and each put replaces any
        // entry left from an earlier surface creation.
        effectRegistry.effects.put(EffectName.DRAW, new DrawEffect());
        effectRegistry.effects.put(EffectName.GRADIENT_X, new GradientXEffect());
        effectRegistry.effects.put(EffectName.ERASER, new EraserEffect());

        // Must come after the map is filled; this is the program every onDrawFrame draw uses.
        this.shaderProgram = renderer.shaders.get(ShaderName.SHAPE_TEXTURING);

        Log.d(TAG, "OGL Init End");

        // Signals the end of initialisation, pairing with the status message sent at the start.
        presenter.onMessage(new SignalMessage(MsgType.HIDE_LOADING));
    }

    /**
     * Required by MessageHandler; this renderer does nothing on it.
     */
    @Override
    public void onReady() {}

    /**
     * Work happens only when the size really changes, so a callback with the same size keeps the
     * projection and any viewport set by SET_RENDER_RECT.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;
            // The shared unit is 25 density-independent pixels converted to pixels for the current
            // display.
            Consts.scaledUnit = MathUtils.dpToPx(25);
            // Orthographic projection spanning 0..viewWidth and 0..viewHeight, so quad positions
            // and sizes elsewhere are given in surface pixels.
            projectionMatrix = Matrix4.orthographic(0, viewWidth, viewHeight, 0, 0, 1);
            // Full-surface model matrix for the case with no known texture; updateMatrices below
            // replaces it once a size is known.
            modelMatrix.loadIdentity();
            modelMatrix.scale(viewWidth, viewHeight, 1);
            // A new size discards any inset viewport from earlier SET_RENDER_RECT messages and
            // fits to the whole surface.
            viewport.set(0, 0, viewWidth, viewHeight);
            updateScale();
            updateMatrices();
        }
    }

    @Override
    public void onMessage(Message message) {
        // Every message is logged before dispatch, including types the switch does not handle.
        Log.d(TAG, "handleMsg: " + message.type);
        switch (message.type) {
            // While locked, SET_RENDER_RECT messages are dropped, not queued, so unlocking does
            // not apply rectangles that arrived in between.
            case SET_IGNORE_RENDER_RECT_CHANGES:
                locked = ((SetIgnoreRenderRectChangesMsg) message).ignoreRenderRectChanges;
                break;
            // Left and top are used as coordinates, while right and bottom are insets from the far
            // edges. Example: on a 1080x1920 surface, bounds (40, 100, 40, 300) give the viewport
            // (40, 100, 1040, 1620).
            case SET_RENDER_RECT:
                if (!locked) {
                    RectF bounds = ((SetRenderRectMsg) message).renderRect;
                    // MIN_VALUE / MAX_VALUE mark an edge without inset
                    float left = bounds.left == Float.MIN_VALUE ? 0 : bounds.left;
                    float top = bounds.top == Float.MIN_VALUE ? 0 : bounds.top;
                    float right = bounds.right == Float.MAX_VALUE ? viewWidth : (viewWidth - bounds.right);
                    float bottom = bounds.bottom == Float.MAX_VALUE ? viewHeight : (viewHeight - bounds.bottom);
                    viewport.set(left, top, right, bottom);
                    updateScale();
                    updateMatrices();
                }
                break;
            // The old scene is released before the new one is initialised; a null renderer just
            // clears the scene, and sending the same object again releases then re-initialises it.
            case SET_RENDERER:
                SetRendererMsg sceneMsg = (SetRendererMsg) message;
                if (scene != null) {
                    ((GradientIconRenderer) scene).release();
                }
                // currentTexture and the texture size are kept, so the new scene's first rendered
                // texture triggers a refit only if its size differs.
                scene = sceneMsg.renderer;
                if (scene != null) {
                    ((GradientIconRenderer) scene).init();
                }
                break;
            // Rebuilds the fit from the current viewport and marks the next frame to redraw the
            // existing texture with it; message types not listed are ignored.
            case FIT_TO_RENDER_RECT:
                updateMatrices();
                frameDirty = true;
                break;
        }
    }

}
