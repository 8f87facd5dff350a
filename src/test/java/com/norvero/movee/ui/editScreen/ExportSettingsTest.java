/*
 * Opens export mode from the top panel and checks that the crop editor and the export bottom panel
 * both write into one CropSettingsPresenter. Tapping an aspect ratio, moving the duration and
 * quality sliders, and clicking the two save switches each show up as a presenter field. The crop
 * view's bounds are in screen pixels, while the presenter's crop rectangle is in texture pixels.
 * Signed out, the feed switch ends up off and the app is on the social network's main destination.
 */
package com.norvero.movee.ui.editScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.norvero.movee.ui.CropView;
import com.norvero.movee.ui.editScreen.bottom.CropSettingsPresenter;
import com.norvero.movee.ui.editScreen.bottom.ExportBottomPanelFragment;
import com.norvero.movee.ui.editScreen.center.CropEditorFragment;
import com.norvero.movee.ui.enums.editScreen.Quality;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The export panels' aspect ratio, crop (kept in texture pixels), duration and quality (labelled);
 * 'save to my feed' signed out asks for login.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportSettingsTest {

    /**
     * Assigned once the test builds the screen. tearDown skips closing when construction failed.
     */
    private EditScreen edit;

    @After
    public void tearDown() {
        if (edit != null)
            edit.opened.controller.close();
    }

    @Test
    public void aspectRatioDurationAndQualitySetTheExportSettingsAndMyFeedAsksForLogin() throws Exception {
        edit = new EditScreen();
        edit.click(edit.panel(R.id.topPanel), R.id.exportBtn);
        ExportBottomPanelFragment export = (ExportBottomPanelFragment) edit.panel(R.id.bottomPanel);
        CropEditorFragment crop = (CropEditorFragment) edit.panel(R.id.centerPanel);
        CropSettingsPresenter settings = export.presenter;
        // the image on screen: 64x48 scaled 5
        assertEquals(new RectF(0, 0, 320, 240), crop.cropView.boundRect);

        RecyclerView ratios = export.binding.arRecyclerView;
        // Until it is measured and laid out, the RecyclerView binds no items. A 2000-pixel exact
        // width binds every ratio, so the view holder can be fetched by the enum ordinal. That
        // lookup relies on the adapter listing ratios in enum order.
        ratios.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ratios.layout(0, 0, 2000, 100);
        ratios.findViewHolderForAdapterPosition(CropView.AspectRatio.SQUARE.ordinal()).itemView.performClick();
        // Runs the work the click posted to the main looper before the presenter is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CropView.AspectRatio.SQUARE, settings.aspectRatio);
        // Only the chosen ratio's item state is marked dirty.
        assertTrue(export.aspectStates.get(CropView.AspectRatio.SQUARE.ordinal()).dirty);
        assertFalse(export.aspectStates.get(CropView.AspectRatio.FREE.ordinal()).dirty);
        // in texture pixels
        assertEquals(new RectF(8, 0, 56, 48), settings.cropRect);

        // The slider starts at 5, and its progress maps one-to-one onto seconds (12 → 12).
        assertEquals(5, export.binding.durationSlider.getProgress());
        export.binding.durationSlider.setProgress(12);
        assertEquals(12, settings.duration);
        // The quality slider's progress is the Quality ordinal.
        assertEquals(Quality.HD.ordinal(), export.binding.qualitySlider.getProgress());
        export.binding.qualitySlider.setProgress(Quality.FULL_HD.ordinal());
        assertEquals(Quality.FULL_HD, settings.quality);
        // the quality slider shows its items under the bar
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        export.binding.qualitySlider.draw(canvas);
        assertEquals(3, shadowOf(canvas).getTextHistoryCount());
        assertEquals("720p", shadowOf(canvas).getDrawnTextEvent(1).text);

        // The gallery switch starts on, so one click turns it off.
        export.binding.saveToGallerySwitch.performClick();
        assertFalse(settings.saveToGallery);
        // Signed out, turning the feed switch on leads to a login redirect. Idling runs it, and
        // the switch and the flag are both left false.
        export.binding.saveToMyFeedSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.saveToMyFeed);
        assertFalse(export.binding.saveToMyFeedSwitch.isChecked());
        assertEquals(R.id.snMainFragment, Navigation.findNavController(edit.opened.controller.get(), R.id.navHostFragment)
                .getCurrentDestination().getId());
    }
}
