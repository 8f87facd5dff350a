package app.render.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Pair;

import com.norvero.movee.effects.EffectName;
import com.norvero.movee.effects.gradientXEffect.GradientXEffect;
import com.norvero.movee.effects.gradientXEffect.GradientXParams;
import com.norvero.movee.effects.gradientXEffect.GradientXSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import d.a.c.effects.EffectStack;

@RunWith(RobolectricTestRunner.class)
public class GradientXRenderTest {

    private OpenedImage opened;

    @After
    public void tearDown() {
        if (opened != null)
            opened.controller.close();
    }

    @Test
    public void everyChainOfEverySetDrawsAFrame() throws Exception {
        OpenedImage engine = opened = new OpenedImage();
        EffectStack stack = engine.scene.scene.effects.get(0);
        assertTrue(stack.activeEffects.contains(EffectName.GRADIENT_X));
        assertTrue(stack.activeEffects.contains(EffectName.ERASER));
        assertNotNull(engine.scene.scene.smallTexture);

        GradientXEffect effect = (GradientXEffect) engine.effects().getEffect(EffectName.GRADIENT_X);
        GradientXParams params = (GradientXParams) stack.effectObjects.get(EffectName.GRADIENT_X);
        int[] chains = {9, 13, 14, 3, 8, 4, 5};
        GradientXSet[] sets = {GradientXSet.GLITCH, GradientXSet.VHS, GradientXSet.DISTORT, GradientXSet.BOKEH,
                GradientXSet.GRADIENTS, GradientXSet.PAINT, GradientXSet.SPACE};
        for (int i = 0; i < sets.length; i++) {
            assertEquals(sets[i].name(), chains[i], effect.chainsBySet.get(sets[i]).size());
            for (int n = 0; n < chains[i]; n++) {
                params.setGxSetAndNumber(sets[i], n);
                engine.preview.onDrawFrame(null);
            }
        }
        assertEquals(64, engine.preview.textureWidth);
        assertEquals(48, engine.preview.textureHeight);
    }

    @Test
    public void thumbnailsOfASetAreWritten() throws Exception {
        OpenedImage engine = opened = new OpenedImage();
        List<Pair<String, Bitmap>> icons = engine.scene.renderIcons(GradientXSet.BOKEH);
        assertEquals(3, icons.size());
        assertEquals("BOKEH2", icons.get(2).first);
        assertTrue(engine.scene.hasIcons(GradientXSet.BOKEH));
        File file = new File(engine.scene.icons.get(GradientXSet.BOKEH).get(1));
        assertEquals("BOKEH1.jpg", file.getName());
        assertTrue(file.length() > 0);
    }
}
