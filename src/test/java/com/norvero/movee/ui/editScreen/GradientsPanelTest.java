/*
 * Tests the editor's default screen, whose bottom panel is the gradients list. Sets expand in
 * place inside the same adapter, so item positions shift as sets open and close. Opening a set
 * inserts its gradients right after the set's entry, and opening another set closes the first.
 * Choosing a gradient writes its set and zero-based number into the GradientXParams held on the
 * editor's effect stack.
 */
package com.norvero.movee.ui.editScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.effects.gradientXEffect.GradientXParams;
import com.norvero.movee.effects.gradientXEffect.GradientXSet;
import com.norvero.movee.ui.editScreen.bottom.gradientsBottom.GradientsBottomPanelFragment;
import com.norvero.movee.ui.editScreen.top.EditorTopPanelFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.crop.state.GradientEffectState;

/** The edit screen's panels; the gradients list opens a set with its thumbnails, a gradient chosen applies. */
@RunWith(RobolectricTestRunner.class)
public class GradientsPanelTest {

    private EditScreen edit;

    @After
    public void tearDown() {
        if (edit != null)
            edit.opened.controller.close();
    }

    /**
     * Measures and lays out 4000 pixels wide so every visible item is bound and its holder found.
     * It then clicks and idles the main looper so the adapter change lands before the next check.
     */
    private void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingAGradientOfASetAppliesIt() throws Exception {
        edit = new EditScreen();
        assertTrue(edit.panel(R.id.topPanel) instanceof EditorTopPanelFragment);
        GradientsBottomPanelFragment panel = (GradientsBottomPanelFragment) edit.panel(R.id.bottomPanel);
        RecyclerView list = panel.list;
        // Seven top-level entries, with opacity starting at 100.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(100, panel.opacitySlider.getProgress());

        // Opening entry 3 inserts its three gradients at positions 4–6, giving 10 items.
        tap(list, 3);
        assertEquals(10, list.getAdapter().getItemCount());
        GradientEffectState first = panel.adapter.items.get(4);
        assertEquals("BOKEH0", first.name);
        // The item's tag is a thumbnail file path. A non-empty file shows the thumbnail was
        // written.
        assertTrue(new File(first.tag).length() > 0);

        // Position 5 is the set's second gradient, so the number stored is 1 (position 4 is number
        // 0).
        tap(list, 5);
        GradientXParams params = (GradientXParams) EditScreenFragment.stack().effectObjects.get(EffectName.GRADIENT_X);
        assertEquals(GradientXSet.BOKEH, params.getGxSet());
        assertEquals(1, params.getGxNumber());
        assertTrue(panel.adapter.items.get(5).selected);
        // Renders one preview frame with the chosen gradient active. The test only needs it not to
        // throw.
        edit.opened.preview.onDrawFrame(null);

        // Opening entry 1 closes the other set, so the count is 7 + 13 and not 23. VHS0 lands at
        // 2, straight after its entry, and is not selected.
        tap(list, 1);
        assertEquals(7 + 13, list.getAdapter().getItemCount());
        assertEquals("VHS0", panel.adapter.items.get(2).name);
        assertFalse(panel.adapter.items.get(2).selected);
        // Tapping the open entry again collapses it back to 7.
        tap(list, 1);
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
