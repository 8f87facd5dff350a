/*
 * Builds, for each GradientXSet, an ordered list of shader layer stacks, then renders one chosen
 * stack as a chain of passes. The constructor fills chainsBySet once. renderPasses picks a stack
 * by the params' set and gxNumber, then alternates between two framebuffers taken from target,
 * feeding each pass the previous pass's output on texture unit 0. applyEffect renders live and
 * copies the result into a prerender texture kept in the params. When params.visible is false,
 * renderOrDefer draws that stored texture instead of running the passes, and drawOverlay is the
 * draw used for both copies.
 */
package com.norvero.movee.effects.gradientXEffect;

import android.opengl.GLES20;
import android.util.Log;

import com.norvero.movee.effects.EffectName;
import com.norvero.movee.enums.NoiseTextureName;
import com.norvero.movee.enums.OtherTexturesName;
import com.norvero.movee.enums.ShaderName;

import app.support.common.util.ChainUtils;

import d.a.c.gl.Framebuffer;
import d.a.c.gl.GlTexture;
import d.a.c.gl.ShaderProgram;
import app.effects.base.BaseEffect;
import app.effects.base.EffectParams;
import app.effects.base.Layer;
import app.effects.base.LayerStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GradientXEffect extends BaseEffect {
    public static final String TAG = GradientXEffect.class.getSimpleName();

    /**
     * Filled only in the constructor, with one entry per set. The position of each LayerStack in
     * its list is the number that getGxNumber() selects in renderPasses, so reordering the stacks
     * below changes which stack a stored number picks.
     */
    public Map<GradientXSet, ArrayList<LayerStack>> chainsBySet = new HashMap<>();

    /**
     * Program used only by drawOverlay; the layers in the chains each carry their own program.
     */
    public ShaderProgram shapeShader;
    /**
     * Alpha from the previous renderPasses call, kept to log the gap to the current call.
     */
    public float lastTime = 0f;

    public GradientXEffect() {
        super();

        // noise textures
        NoiseTextureName name_0 = NoiseTextureName.RGBA_NOISE_64X64;
        NoiseTextureName name_1 = NoiseTextureName.RGBA_NOISE_256X256;
        NoiseTextureName name_2 = NoiseTextureName.WHITE_NOISE_256X256;

        // shaders
        final ShaderProgram gx0Program = renderer.shaders.get(ShaderName.GX1);
        shapeShader = renderer.shaders.get(ShaderName.SHAPE_TEXTURING);

        // BOKEH (3 shaders chain)
        // glsl: bokeh_0,1,4
        {
            // The working list and a new layer go to ChainUtils.chain together with
            // layersToRender, and its return value becomes the new working list. The last layer is
            // added directly, and the list is closed into a LayerStack by hand.
            ArrayList<LayerStack> layersToRender = new ArrayList<>();
            ArrayList<Layer> bokehLayers = new ArrayList<>();
            bokehLayers = ChainUtils.chain(bokehLayers,
                    new Layer(renderer.shaders.get(ShaderName.BOKEH_0)),
                    bokehLayers, layersToRender);
            bokehLayers = ChainUtils.chain(bokehLayers,
                    new Layer(renderer.shaders.get(ShaderName.BOKEH_1)),
                    bokehLayers, layersToRender);
            bokehLayers.add(new Layer(renderer.shaders.get(ShaderName.BOKEH_4)));

            layersToRender.add(new LayerStack(bokehLayers));
            chainsBySet.put(GradientXSet.BOKEH, layersToRender);
        }

        // GLITCH (9 shaders chain)
        // glsl: glitch_0-8
        {
            ArrayList<LayerStack> layersToRender = new ArrayList<>();
            Layer layer0 = new Layer(renderer.shaders.get(ShaderName.GLITCH_0));
            // Each key in textures needs the same key in labels, because renderPasses walks the
            // texture keys and looks up the sampler name for that unit in labels.
            layer0.textures.put(1, resources.noiseTextures.get(name_0));
            layer0.labels.put(1, "u_NoiseTexture");
            ArrayList<Layer> glitchLayers = new ArrayList<>();
            glitchLayers.add(layer0);
            layersToRender.add(new LayerStack(glitchLayers));

            // A fresh list is started after a LayerStack is built, so the following layers are not
            // added to the list just handed to it.
            glitchLayers = new ArrayList<>();
            glitchLayers = ChainUtils.chain(glitchLayers,
                    new Layer(renderer.shaders.get(ShaderName.GLITCH_1)),
                    glitchLayers, layersToRender);

            glitchLayers = ChainUtils.chain(glitchLayers,
                    new Layer(renderer.shaders.get(ShaderName.GLITCH_2)),
                    glitchLayers, layersToRender);

            Layer layer3 = new Layer(renderer.shaders.get(ShaderName.GLITCH_3));
            // This layer is added directly and closed into a stack, rather than passed through
            // chain like GLITCH_1 and GLITCH_2.
            layer3.textures.put(1, resources.noiseTextures.get(name_2));
            layer3.labels.put(1, "u_NoiseTexture");
            glitchLayers.add(layer3);
            layersToRender.add(new LayerStack(glitchLayers));

            glitchLayers = new ArrayList<>();
            Layer layer4 = new Layer(renderer.shaders.get(ShaderName.GLITCH_4));
            layer4.textures.put(1, resources.noiseTextures.get(name_2));
            layer4.labels.put(1, "u_NoiseTexture");
            glitchLayers.add(layer4);
            layersToRender.add(new LayerStack(glitchLayers));

            glitchLayers = new ArrayList<>();
            Layer layer5 = new Layer(renderer.shaders.get(ShaderName.GLITCH_5));
            layer5.textures.put(1, resources.noiseTextures.get(name_2));
            layer5.labels.put(1, "u_NoiseTexture");
            glitchLayers.add(layer5);
            layersToRender.add(new LayerStack(glitchLayers));

            glitchLayers = new ArrayList<>();
            glitchLayers = ChainUtils.chain(glitchLayers,
                    new Layer(renderer.shaders.get(ShaderName.GLITCH_6)),
                    glitchLayers, layersToRender);

            glitchLayers = ChainUtils.chain(glitchLayers,
                    new Layer(renderer.shaders.get(ShaderName.GLITCH_7)),
                    glitchLayers, layersToRender);

            glitchLayers.add(new Layer(renderer.shaders.get(ShaderName.GLITCH_8)));
            layersToRender.add(new LayerStack(glitchLayers));

            chainsBySet.put(GradientXSet.GLITCH, layersToRender);
        }

        // GRADIENTS (8 shaders chain)
        // glsl: gradients_0-7
        {
            ArrayList<LayerStack> layersToRender = new ArrayList<>();

            // gradients_0-7
            ArrayList<Layer> gradientsLayers = new ArrayList<>();
            gradientsLayers = ChainUtils.chain(gradientsLayers,
                    new Layer(renderer.shaders.get(ShaderName.GRADIENTS_0)),
                    gradientsLayers, layersToRender);

            gradientsLayers = ChainUtils.chain(gradientsLayers,
                    new Layer(renderer.shaders.get(ShaderName.GRADIENTS_1)),
                    gradientsLayers, layersToRender);

            gradientsLayers = ChainUtils.chain(gradientsLayers,
                    new Layer(renderer.shaders.get(ShaderName.GRADIENTS_2)),
                    gradientsLayers, layersToRender);

            gradientsLayers = ChainUtils.chain(gradientsLayers,
                    new Layer(renderer.shaders.get(ShaderName.GRADIENTS_3)),
                    gradientsLayers, layersToRender);

            gradientsLayers = ChainUtils.chain(gradientsLayers,
                    new Layer(renderer.shaders.get(ShaderName.GRADIENTS_4)),
                    gradientsLayers, layersToRender);

            gradientsLayers = ChainUtils.chain(gradientsLayers,
                    new Layer(renderer.shaders.get(ShaderName.GRADIENTS_5)),
                    gradientsLayers, layersToRender);

            gradientsLayers = ChainUtils.chain(gradientsLayers,
                    new Layer(renderer.shaders.get(ShaderName.GRADIENTS_6)),
                    gradientsLayers, layersToRender);

            gradientsLayers.add(new Layer(renderer.shaders.get(ShaderName.GRADIENTS_7)));
            layersToRender.add(new LayerStack(gradientsLayers));

            chainsBySet.put(GradientXSet.GRADIENTS, layersToRender);
        }

        // PAINT
        // glsl: paint_0-3
        {
            ArrayList<LayerStack> layersToRender = new ArrayList<>();

            // paint_0-3
            ArrayList<Layer> paintLayers = new ArrayList<>();
            paintLayers = ChainUtils.chain(paintLayers,
                    new Layer(renderer.shaders.get(ShaderName.PAINT_0)),
                    paintLayers, layersToRender);

            paintLayers = ChainUtils.chain(paintLayers,
                    new Layer(renderer.shaders.get(ShaderName.PAINT_1)),
                    paintLayers, layersToRender);

            paintLayers = ChainUtils.chain(paintLayers,
                    new Layer(renderer.shaders.get(ShaderName.PAINT_2)),
                    paintLayers, layersToRender);

            paintLayers.add(new Layer(renderer.shaders.get(ShaderName.PAINT_3)));
            layersToRender.add(new LayerStack(paintLayers));

            chainsBySet.put(GradientXSet.PAINT, layersToRender);
        }

        // Space
        // glsl: space_0-4
        {
            ArrayList<LayerStack> layersToRender = new ArrayList<>();
            ArrayList<Layer> spaceLayers = new ArrayList<>();

            // space_0
            Layer layer = new Layer(renderer.shaders.get(ShaderName.SPACE_0));
            // Two extra textures go on units 1 and 2, each under its own sampler name, leaving
            // unit 0 for the previous pass.
            layer.textures.put(1, resources.otherTextures.get(OtherTexturesName.PEBBLES));
            layer.labels.put(1, "u_Abstract0");
            layer.textures.put(2, resources.otherTextures.get(OtherTexturesName.ABSTRACT_0));
            layer.labels.put(2, "u_Abstract1");
            spaceLayers.add(layer);
            layersToRender.add(new LayerStack(spaceLayers));

            // space_1-4
            spaceLayers = new ArrayList<>();
            spaceLayers = ChainUtils.chain(spaceLayers,
                    new Layer(renderer.shaders.get(ShaderName.SPACE_1)),
                    spaceLayers, layersToRender);

            spaceLayers = ChainUtils.chain(spaceLayers,
                    new Layer(renderer.shaders.get(ShaderName.SPACE_2)),
                    spaceLayers, layersToRender);

            layer = new Layer(renderer.shaders.get(ShaderName.SPACE_3));
            layer.textures.put(1, resources.noiseTextures.get(name_1));
            layer.labels.put(1, "u_NoiseTexture");
            spaceLayers.add(layer);
            layersToRender.add(new LayerStack(spaceLayers));

            layer = new Layer(renderer.shaders.get(ShaderName.SPACE_4));
            layer.textures.put(1, resources.noiseTextures.get(name_2));
            layer.labels.put(1, "u_NoiseTexture");
            spaceLayers = new ArrayList<>();
            spaceLayers.add(layer);
            layersToRender.add(new LayerStack(spaceLayers));

            chainsBySet.put(GradientXSet.SPACE, layersToRender);
        }

        // Distort
        // glsl: distort_0-13
        {
            ArrayList<LayerStack> layersToRender = new ArrayList<>();
            ArrayList<Layer> distortLayers = new ArrayList<>();

            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_0)),
                    distortLayers, layersToRender);

            // Two noise textures of different sizes go on units 1 and 2, under separate sampler
            // names.
            Layer layer = new Layer(renderer.shaders.get(ShaderName.DISTORT_1));
            layer.textures.put(1, resources.noiseTextures.get(name_1));
            layer.labels.put(1, "u_NoiseTexture0");
            layer.textures.put(2, resources.noiseTextures.get(name_0));
            layer.labels.put(2, "u_NoiseTexture1");
            distortLayers.add(layer);
            layersToRender.add(new LayerStack(distortLayers));

            distortLayers = new ArrayList<>();
            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_2)),
                    distortLayers, layersToRender);

            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_3)),
                    distortLayers, layersToRender);

            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_4)),
                    distortLayers, layersToRender);

            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_5)),
                    distortLayers, layersToRender);

            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_6)),
                    distortLayers, layersToRender);

            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_7)),
                    distortLayers, layersToRender);

            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_8)),
                    distortLayers, layersToRender);

            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_9)),
                    distortLayers, layersToRender);

            distortLayers = ChainUtils.chain(distortLayers,
                    new Layer(renderer.shaders.get(ShaderName.DISTORT_10)),
                    distortLayers, layersToRender);

            layer = new Layer(renderer.shaders.get(ShaderName.DISTORT_11));
            // Uses a noise key given inline rather than one of the shared name_ variables.
            layer.textures.put(1, resources.noiseTextures.get(NoiseTextureName.WHITE_NOISE_64X64));
            layer.labels.put(1, "u_NoiseTexture");
            distortLayers.add(layer);
            layersToRender.add(new LayerStack(distortLayers));

            layer = new Layer(renderer.shaders.get(ShaderName.DISTORT_12));
            layer.textures.put(1, resources.noiseTextures.get(name_1));
            layer.labels.put(1, "u_NoiseTexture");
            distortLayers = new ArrayList<>();
            distortLayers.add(layer);
            layersToRender.add(new LayerStack(distortLayers));

            distortLayers = new ArrayList<>();
            distortLayers.add(new Layer(renderer.shaders.get(ShaderName.DISTORT_13)));
            layersToRender.add(new LayerStack(distortLayers));

            chainsBySet.put(GradientXSet.DISTORT, layersToRender);
        }

        // VHS
        // glsl: vhs_0-12
        {
            ArrayList<LayerStack> layersToRender = new ArrayList<>();

            // vhs_0-12
            ArrayList<Layer> vhsLayers = new ArrayList<>();
            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_0)),
                    vhsLayers, layersToRender);

            Layer layer = new Layer(renderer.shaders.get(ShaderName.VHS_1));
            layer.textures.put(1, resources.noiseTextures.get(name_2));
            layer.labels.put(1, "u_NoiseTexture");
            vhsLayers.add(layer);
            layersToRender.add(new LayerStack(vhsLayers));

            vhsLayers = new ArrayList<>();
            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_2)),
                    vhsLayers, layersToRender);

            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_3)),
                    vhsLayers, layersToRender);

            layer = new Layer(renderer.shaders.get(ShaderName.VHS_4));
            layer.textures.put(1, resources.noiseTextures.get(name_1));
            layer.labels.put(1, "u_NoiseTexture");
            vhsLayers.add(layer);
            layersToRender.add(new LayerStack(vhsLayers));

            vhsLayers = new ArrayList<>();
            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_5)),
                    vhsLayers, layersToRender);

            // Unlike the other textured layers, VHS_6_1 is not closed into its own stack here. It
            // stays in the working list that the VHS_6_2 chain call receives.
            layer = new Layer(renderer.shaders.get(ShaderName.VHS_6_1));
            layer.textures.put(1, resources.noiseTextures.get(name_1));
            layer.labels.put(1, "u_NoiseTexture");
            vhsLayers.add(layer);

            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_6_2)),
                    vhsLayers, layersToRender);

            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_7)),
                    vhsLayers, layersToRender);

            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_8)),
                    vhsLayers, layersToRender);

            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_9)),
                    vhsLayers, layersToRender);

            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_10)),
                    vhsLayers, layersToRender);

            vhsLayers = ChainUtils.chain(vhsLayers,
                    new Layer(renderer.shaders.get(ShaderName.VHS_11)),
                    vhsLayers, layersToRender);

            vhsLayers.add(new Layer(renderer.shaders.get(ShaderName.VHS_12)));
            layersToRender.add(new LayerStack(vhsLayers));

            chainsBySet.put(GradientXSet.VHS, layersToRender);
        }
    }

    @Override
    public Framebuffer apply(EffectParams params, Framebuffer input) {
        return renderOrDefer((GradientXParams) params, input);
    }

    @Override
    public EffectName effectName() {
        return EffectName.GRADIENT_X;
    }

    @Override
    public void applyEffect(EffectParams params, Framebuffer input) {
        final GradientXParams gxParams = (GradientXParams) params;
        setSize(target.width, target.height);
        GlTexture cache = gxParams.getPrerender();
        Framebuffer tmp = target.acquire();

        // A missing cache is created once at the current target size and stored under PRERENDER,
        // so later calls and renderOrDefer reuse it. An existing cache is reused as is and is not
        // resized here.
        if (cache == null) {
            cache = new GlTexture(target.width, target.height);
            gxParams.params.put(GradientXParams.Param.PRERENDER, cache);
        }
        tmp.setTexture(cache);

        final Framebuffer result;
        result = renderPasses(input, gxParams);

        tmp.render(() -> drawOverlay(result.getTexture()));
        target.release(result);
        target.release(tmp);
    }

    /**
     * With params.visible false, no passes run. A default framebuffer gets the stored prerender
     * texture drawn into it, or nothing drawn if none was stored yet. Otherwise the result of
     * renderPasses is returned directly.
     */
    public Framebuffer renderOrDefer(GradientXParams params, Framebuffer input) {
        setSize(target.width, target.height);

        if (!params.visible) {
            Framebuffer result = target.acquireDefault();
            result.render(() -> drawPrerendered(params));
            return result;
        } else {
            return renderPasses(input, params);
        }
    }

    public void drawPrerendered(GradientXParams params) {
        if (params.getPrerender() != null) {
            drawOverlay(params.getPrerender());
        }
    }

    public final Framebuffer renderPasses(Framebuffer input, GradientXParams params) {
        // Throws NullPointerException if the set has no entry in chainsBySet. ArrayList.get throws
        // IndexOutOfBoundsException if getGxNumber() is outside that set's list.
        LayerStack layerStack = chainsBySet.get(params.params.get(GradientXParams.Param.GX_SET))
                .get(params.getGxNumber());
        // The stack takes this effect's current matrices and target on every call, so the layers
        // draw with the same transforms as drawOverlay.
        layerStack.projection = projection;
        layerStack.model = model;
        layerStack.target = target;

        Log.d(TAG, "Time: " + (params.alpha - lastTime));
        // Every layer in the chain gets the same time value, the params' alpha, not the logged
        // difference.
        float time = lastTime = params.alpha;

        // Ping-pong between two framebuffers; the input framebuffer is only read
        Framebuffer output = layerStack.target.acquireDefault();
        Iterator<Layer> iterator = layerStack.layers.iterator();
        Framebuffer source = input;
        while (iterator.hasNext()) {
            Layer layer = iterator.next();
            layer.model = layerStack.model;
            layer.projection = layerStack.projection;
            layer.time = time;
            GLES20.glUseProgram(layer.source.program);
            GLES20.glUniformMatrix4fv(layer.source.uniformLocation("u_ProjM"), 1, false, layer.projection.values, 0);
            GLES20.glUniformMatrix4fv(layer.source.uniformLocation("u_ModelM"), 1, false, layer.model.values, 0);
            // Shaders without a u_Texture uniform get nothing bound from the previous pass.
            if (layer.source.uniformLocations.containsKey("u_Texture")) {
                layer.source.bindTexture("u_Texture", 0, source.getTexture());
            }
            for (int index = 0; index < layer.textures.size(); index++) {
                int unit = layer.textures.keyAt(index);
                layer.source.bindTexture(layer.labels.get(unit), unit, layer.textures.get(unit));
            }
            // Resolution comes from the buffer being read, which is input for the first pass and a
            // target buffer after that.
            GLES20.glUniform2f(layer.source.uniformLocation("u_Resolution"), source.width, source.height);
            GLES20.glUniform1f(layer.source.uniformLocation("u_Time"), layer.time);
            layer.texCoords.bindAttributes(layer.source);
            output.render(layer.texCoords);
            // Reaching the last pass with source still equal to input means only one layer ran, so
            // no second buffer is acquired. After the swap, output is then null and source holds
            // A.
            if (!iterator.hasNext() && source == input) {
                source = null;
            } else if (source == input) {
                source = layerStack.target.acquireDefault();
            }
            // Swap: the buffer just drawn becomes the next source, and the old source becomes the
            // next output.
            Framebuffer next = source;
            source = output;
            output = next;
        }
        // After the loop, output holds the buffer that does not carry the final frame.
        layerStack.target.release(output);
        return source;
    }

    public void drawOverlay(GlTexture texture) {
        // Draws texture at full opacity with the effect's own projection, model and texCoords into
        // whichever framebuffer is rendering. Both callers invoke it inside a render() lambda.
        GLES20.glUseProgram(shapeShader.program);
        GLES20.glUniformMatrix4fv(shapeShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(shapeShader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        shapeShader.bindTexture("u_Texture", 0, texture);
        GLES20.glUniform1f(shapeShader.uniformLocation("u_Opacity"), 1f);
        texCoords.bindAttributes(shapeShader);
        texCoords.draw();
    }

    /**
     * Static lookup from each set to a fixed group of integers, built once at class load through
     * an anonymous HashMap subclass. HashSet keeps no order among the integers.
     */
    public static final Map<GradientXSet, Set<Integer>> passIndicesBySet = new HashMap<GradientXSet, Set<Integer>>() {{
        put(GradientXSet.GLITCH, new HashSet<>(Arrays.asList(3, 4, 6, 8)));
        put(GradientXSet.BOKEH, new HashSet<>(Arrays.asList(1)));
        put(GradientXSet.GRADIENTS, new HashSet<>(Arrays.asList(4, 6, 7)));
        put(GradientXSet.PAINT, new HashSet<>(Arrays.asList(0, 1)));
        put(GradientXSet.SPACE, new HashSet<>(Arrays.asList(1, 3)));
        put(GradientXSet.DISTORT, new HashSet<>(Arrays.asList(0, 2, 3, 4, 8, 9, 13)));
        put(GradientXSet.VHS, new HashSet<>(Arrays.asList(2, 3, 4, 7, 8, 11)));
    }};
}
