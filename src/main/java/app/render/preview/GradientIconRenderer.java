/*
 * Turns one opened bitmap into a rendered gradient scene and its preview icons. init uploads the
 * bitmap as the source texture, sizes the shared render target pool and builds the layer with one
 * drawing stack. After that, render runs every frame: it picks a prescaled input by zoom and
 * chains each stack's active effects into the layer output. renderIcons uses the same source
 * texture to draw one icon per gradient of a set into a temporary pool, saves each icon as a JPEG
 * and records the file paths in icons. release frees what init created, and onMessage swaps render
 * target pools or output textures while the scene is live.
 */
package app.render.preview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.content.FileProvider;

import app.core.GlRenderer;
import app.effects.EffectMap;
import app.effects.base.BaseEffect;
import app.effects.base.EffectParams;
import app.effects.shader.DrawEffect;
import d.a.c.gl.Framebuffer;
import d.a.c.gl.GlTexture;
import d.a.c.gl.RenderTargetPool;
import d.a.c.gl.ShaderProgram;
import gl.math.Matrix4;
import app.gl.shape.MeshBuffer;
import app.injection.ActivityComponent;
import d.a.c.effects.EffectStack;
import d.a.c.effects.RenderLayer;
import d.a.c.messages.base.MatrixUtils;
import d.a.c.messages.base.Message;
import d.a.c.messages.resources.SetFboManagerMsg;
import d.a.c.messages.resources.SetTextureMsg;
import com.norvero.movee.App;
import com.norvero.movee.R;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.effects.drawEffect.DrawParams;
import com.norvero.movee.effects.gradientXEffect.GradientXEffect;
import com.norvero.movee.effects.gradientXEffect.GradientXParams;
import com.norvero.movee.effects.gradientXEffect.GradientXSet;
import com.norvero.movee.enums.ShaderName;
import com.norvero.movee.utils.Consts;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradientIconRenderer implements GradientRenderable {

    public GlTexture sourceTexture;
    public GlTexture resultTexture;
    public Map<GradientXSet, String> names = new HashMap<>();
    /**
     * For each set, maps gradient index to the absolute path of its saved JPEG. hasIcons only
     * checks for the key, which renderIcons adds before rendering.
     */
    public Map<GradientXSet, SparseArray<String>> icons = new HashMap<>();

    public Bitmap bitmap;
    public EffectMap effects;
    public RenderLayer scene;
    public RenderTargetPool frame;
    public Context context;

    /**
     * The effect map, layer, pool and context come from App.component. No GL object is created
     * here; the textures and targets are made in init.
     */
    public GradientIconRenderer(Bitmap bitmap) {
        this.bitmap = bitmap;

        ActivityComponent component = App.component;
        effects = component.getSessionState();
        scene = component.getToolState();
        frame = component.getCatalogData();
        context = component.getContext();
    }

    /*
     * Renders an icon for every gradient of the set, saves the icons as files
     * and returns them together with their names.
     */
    public List<Pair<String, Bitmap>> renderIcons(GradientXSet gradientXSet) {
        DrawParams.Param opacityParam = DrawParams.Param.OPACITY;
        RenderTargetPool pool = new RenderTargetPool();

        Resources res = context.getResources();
        GlTexture source = sourceTexture;
        // A 1200x800 source gives a ratio of 1.5.
        float ratio = source.width / (float) source.height;
        int height = res.getDimensionPixelSize(R.dimen.gradientItemHeight);
        int textHeight = res.getDimensionPixelSize(R.dimen.gradientItemNameHeight);
        int iconWidth = height - textHeight;

        GradientXEffect gradientXEffect = new GradientXEffect();
        Matrix4 projection = Matrix4.identity();
        Matrix4 model = Matrix4.identity();
        MeshBuffer mesh = Consts.QUAD_MESH;
        ActivityComponent component = App.component;
        GlRenderer shaders = component.getAppConfig();
        ShaderProgram program = shaders.shaders.get(ShaderName.SHAPE_TEXTURING);
        GradientXParams params = new GradientXParams();

        pool.width = iconWidth;
        pool.height = (int) (iconWidth / ratio);
        // The effect takes its intermediate framebuffers from this temporary pool, which is
        // cleared at the end, so the scene's own pool is left untouched.
        gradientXEffect.target = pool;
        // This framebuffer receives the source image once and serves as the input for every
        // gradient below.
        Framebuffer frameBuffer = pool.acquireDefault();

        Map<DrawParams.Param, Float> valueMap = new HashMap<>();
        valueMap.put(opacityParam, 1f);

        // draw the source texture over the whole frame
        GlTexture texture = sourceTexture;
        int frameWidth = frameBuffer.width;
        int frameHeight = frameBuffer.height;
        // The projection and model are only replaced when the framebuffer has a positive size;
        // otherwise both stay identity. For 100x66, the orthographic projection spans 0..100 by
        // 0..66 and the model scales the mesh by 100 and 66.
        if ((frameWidth != 0 || frameHeight != 0) && frameWidth > 0 && frameHeight > 0) {
            projection = Matrix4.orthographic(0.0F, frameWidth, 0.0F, frameHeight, 0.0F, 1.0F);
            model.loadIdentity();
            model.scale(frameWidth, frameHeight, 1.0F);
        }
        // The program must be current before the uniforms are set, because glUniform calls apply
        // to the program in use.
        GLES20.glUseProgram(program.program);
        GLES20.glUniformMatrix4fv(program.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(program.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        // The source texture goes to texture unit 0, and opacity is 1 from the map above.
        program.bindTexture("u_Texture", 0, texture);
        float opacity = valueMap.get(opacityParam);
        GLES20.glUniform1f(program.uniformLocation("u_Opacity"), opacity);
        mesh.bindAttributes(program);
        frameBuffer.render(mesh);

        // A fresh array replaces any paths from an earlier call for this set. The key exists even
        // when the set has no chains.
        icons.put(gradientXSet, new SparseArray<>());
        Framebuffer fbo;
        List<Pair<String, Bitmap>> data = new ArrayList<>();
        // The loop runs once per chain listed for the set in chainsBySet, or not at all when the
        // set is absent.
        for (int i = 0; i < (gradientXEffect.chainsBySet.containsKey(gradientXSet) ? gradientXEffect.chainsBySet.get(gradientXSet).size() : 0); i++) {
            params.setGxSetAndNumber(gradientXSet, i);
            params.alpha = 0.0F;
            // Renders gradient i over the source image held in frameBuffer.
            fbo = gradientXEffect.renderOrDefer(params, frameBuffer);
            pool.release(fbo);

            // The pair's name is the enum constant's name followed by the index; the same string
            // is used as the file name below.
            data.add(new Pair<>(gradientXSet.name() + i, fbo.toBitmap()));

            SparseArray<String> array = icons.get(gradientXSet);
            Bitmap iconBitmap = fbo.toBitmap();
            String fileName = gradientXSet.name() + i;
            // The icons directory under the app files dir is created on each pass; when it already
            // exists, mkdirs just returns false.
            File dir = new File(context.getFilesDir(), "icons");
            dir.mkdirs();
            File file = new File(dir, fileName + ".jpg");
            // The file is written through the content resolver using a FileProvider URI;
            // getUriForFile throws IllegalArgumentException if the path is not covered by the
            // provider's configuration.
            Uri uri = FileProvider.getUriForFile(context, "com.norvero.movee.fileprovider", file);
            try {
                OutputStream stream = context.getContentResolver().openOutputStream(uri);
                // Quality 90 on the 0 to 100 JPEG scale.
                iconBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            array.put(i, file.getAbsolutePath());
        }

        // Frees the temporary pool's targets after every icon has been read back.
        pool.clear();
        return data;
    }

    /**
     * Builds the scene on the GL thread before its first frame: the opened bitmap becomes the
     * source texture and the layer's input at half, three-quarter and full scale, the render
     * targets take the image size, and one drawing stack over the source carries the GradientX
     * and eraser effects.
     */
    public void init() {
        sourceTexture = new GlTexture(bitmap, false);
        // The shared pool takes the image size, so full-size targets match the source texture.
        frame.width = sourceTexture.width;
        frame.height = sourceTexture.height;
        effects.setRenderTarget(frame);
        scene.renderer = App.component.getPalette();
        scene.inputTexture = sourceTexture;
        scene.setFboManager(frame);
        // The scaled copies are rendered through the pool set on the line above, so that call must
        // come first.
        scene.smallTexture = scene.renderScaled(0.5f);
        scene.mediumTexture = scene.renderScaled(0.75f);
        scene.fullTexture = sourceTexture;
        // Written fully qualified because DrawEffect from app.effects.shader is also imported
        // here.
        d.a.c.effects.DrawEffect stack = new d.a.c.effects.DrawEffect(sourceTexture);
        stack.addEffect(EffectName.GRADIENT_X);
        stack.addEffect(EffectName.ERASER);
        stack.setFboManager(frame);
        scene.effects.add(stack);
    }

    /**
     * Takes the scene down again: drops the stacks with their params and frees the textures.
     */
    public void release() {
        for (EffectStack stack : scene.effects) {
            stack.clearEffects();
        }
        scene.effects.clear();
        scene.setFboManager(frame);
        // fullTexture is the source texture, so it is deleted only once, through sourceTexture.
        scene.smallTexture.delete();
        scene.mediumTexture.delete();
        sourceTexture.delete();
        frame.clear();
    }

    public boolean hasIcons(GradientXSet gradientXSet) {
        return icons.containsKey(gradientXSet);
    }

    public boolean hasNames() {
        return !names.isEmpty();
    }

    // renders every effect stack of the scene into its output and returns the output texture
    public GlTexture render(float progress, boolean preview) {
        RenderLayer layer = this.scene;
        // The output framebuffer is acquired from the layer's pool on the first call and reused
        // afterwards.
        if (layer.outputFbo == null) {
            layer.outputFbo = layer.fboManager.acquireDefault();
        }
        EffectMap effectMap = App.component.getSessionState();
        DrawEffect drawEffect = (DrawEffect) effectMap.effects.get(EffectName.DRAW);
        // Cleared to transparent black so each frame starts empty before the stacks are
        // composited.
        layer.outputFbo.clear(0.0F, 0.0F, 0.0F, 0.0F);

        // pick the texture size by zoom level
        float zoom = layer.renderer.imagePosition.scaleZ / layer.renderer.fitScale;
        GlTexture texture;
        if (zoom < 2.0F) {
            Consts.renderScale = 0.5F;
            texture = layer.smallTexture;
        } else if (zoom < 3.0F) {
            Consts.renderScale = 0.75F;
            texture = layer.mediumTexture;
        } else {
            Consts.renderScale = 1.0F;
            texture = layer.fullTexture;
        }

        for (EffectStack stack : layer.effects) {
            // layerParams and drawParams are the same object, so the stack's opacity put here is
            // what drawLayer receives.
            EffectParams layerParams = layer.drawParams;
            Float opacity = stack.opacity;
            layerParams.params.put(DrawParams.Param.OPACITY, opacity);
            stack.outputTexture = texture;
            DrawParams drawParams = layer.drawParams;
            Framebuffer source = stack.getOutput();
            Framebuffer current = source;
            // Each active effect whose params carry the same effect name takes the current
            // framebuffer and returns a new one. Effects without params or with mismatched params
            // are skipped.
            for (EffectName effectName : stack.activeEffects) {
                BaseEffect effect = stack.pipeline.getEffect(effectName);
                EffectParams effectParams = stack.effectObjects.get(effectName);
                if (effect != null && effectParams != null && effect.effectName() == effectParams.getEffectName()) {
                    effectParams.alpha = progress;
                    effectParams.visible = preview;
                    effectParams.owner = stack.outputTexture;
                    // On the first non-preview frame after a preview frame, applyEffect runs once
                    // on the current input before the normal apply.
                    if (stack.lastPreview && !preview) {
                        effect.applyEffect(effectParams, current);
                    }
                    Framebuffer result = effect.apply(effectParams, current);
                    // An intermediate framebuffer is returned to the pool once the next effect has
                    // replaced it. The stack's own output is never returned here.
                    if (current != source && current != result) {
                        stack.fboManager.release(current);
                    }
                    current = result;
                }
            }
            if (current != source) {
                stack.fboManager.release(current);
            }
            // Remembers the mode so the next frame can detect the switch checked above.
            stack.lastPreview = preview;
            drawEffect.drawLayer(drawParams, current.getTexture(), layer.outputFbo, false);
        }
        return layer.outputFbo.getTexture();
    }

    @Override
    public void onReady() {
        // Registers this handler with MatrixUtils once the component reports it is ready.
        MatrixUtils.register(this);
    }

    @Override
    public void onMessage(Message message) {
        // The branch is chosen by the ordinal of the message type.
        switch (message.type.ordinal()) {
            case 20:
                // Points the effect map and the layer back at this renderer's own pool.
                effects.setRenderTarget(frame);
                scene.setFboManager(frame);
                break;
            case 21:
                SetFboManagerMsg fboManagerMsg = (SetFboManagerMsg) message;
                RenderTargetPool pool = fboManagerMsg.fboManager;
                // Both the effect map and the layer switch to the pool carried by the message.
                effects.setRenderTarget(pool);
                scene.setFboManager(pool);
                break;
            case 22:
                SetTextureMsg textureMsg = (SetTextureMsg) message;
                GlTexture texture = textureMsg.texture;
                // Every drawing stack's output framebuffer is rebound to the texture from the
                // message; other stack types are left as they are.
                for (EffectStack stack : scene.effects) {
                    if (stack instanceof d.a.c.effects.DrawEffect) {
                        d.a.c.effects.DrawEffect drawingStack = (d.a.c.effects.DrawEffect) stack;
                        drawingStack.outputFbo.detachTexture();
                        drawingStack.outputFbo.setTexture(texture);
                    }
                }
                break;
            default:
                break;
        }
    }

}
