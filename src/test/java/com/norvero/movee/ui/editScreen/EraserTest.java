/*
 * Tests the eraser tool in Robolectric through the EditScreen helper. openEraser switches the
 * editor into eraser mode and returns the toolbar. Each test then sends drags, button clicks or
 * raw multi-touch events. It reads the results back from EraserParams (undo and redo lists, brush
 * type, mask backup) and from the preview's image Position. The helper is kept in a field so
 * tearDown can close the activity controller even when an assertion fails partway through.
 */
package com.norvero.movee.ui.editScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvero.movee.R;
import com.norvero.movee.effects.eraserEffect.EraserEffect;
import com.norvero.movee.effects.eraserEffect.EraserParams;
import com.norvero.movee.ui.editScreen.bottom.EraserBottomPanelFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Position;

/** The eraser and magic brush on the opened image, undo/redo/invert, pinch-zoom and the grid. */
@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    /**
     * Assigned in openEraser. It stays null if EditScreen's constructor throws, which is why
     * tearDown checks for null.
     */
    private EditScreen edit;

    @After
    public void tearDown() {
        if (edit != null)
            edit.opened.controller.close();
    }

    /**
     * Returns the center-panel toolbar so callers can find the undo, redo and invert buttons in
     * it. The assertions stop a test at once if eraser mode did not fully switch on: bottom panel,
     * touch handler and brush contour must all be in place.
     */
    private Fragment openEraser() throws Exception {
        edit = new EditScreen();
        Fragment toolbar = edit.panel(R.id.centerPanel);
        edit.click(toolbar, R.id.eraserBtn);
        assertTrue(edit.panel(R.id.bottomPanel) instanceof EraserBottomPanelFragment);
        // Drags reach the eraser only through this handler. Without it, edit.drag would leave the
        // history empty.
        assertNotNull(edit.opened.presenter.touchListener.handler);
        assertEquals(View.VISIBLE, edit.opened.presenter.screenHost.brushContour.getVisibility());
        return toolbar;
    }

    @Test
    public void aDragErasesAndUndoRedoInvertMoveThroughItsHistory() throws Exception {
        Fragment toolbar = openEraser();
        EraserParams params = edit.eraser();
        View undo = toolbar.requireView().findViewById(R.id.undoBtn);
        View redo = toolbar.requireView().findViewById(R.id.redoBtn);
        // On a fresh history, undo starts disabled.
        assertFalse(undo.isEnabled());

        // A whole drag, however many stamp points it lays along the path, becomes exactly one
        // StrokeBrush entry.
        edit.drag(100, 100, 200, 140);
        assertEquals(1, params.getUndoList().size());
        EraserEffect.StrokeBrush stroke = (EraserEffect.StrokeBrush) params.getUndoList().getFirst();
        assertFalse(stroke.stampPoints.isEmpty());
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // Undo moves the single entry to the redo list, and the two buttons swap their enabled
        // state.
        edit.click(toolbar, R.id.undoBtn);
        assertEquals(0, params.getUndoList().size());
        assertEquals(1, params.getRedoList().size());
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());

        edit.click(toolbar, R.id.redoBtn);
        assertEquals(1, params.getUndoList().size());
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // Invert does not push an undo entry. It clears the history and keeps a backup of the
        // mask, so undo is disabled afterwards.
        edit.click(toolbar, R.id.invertBtn);
        assertEquals(0, params.getUndoList().size());
        assertNotNull(params.getMaskBackup());
        assertFalse(undo.isEnabled());

        // The brush shape affects only later strokes. Because invert emptied the undo list, the
        // new square stroke is its first entry.
        edit.click(edit.panel(R.id.bottomPanel), R.id.squareBtn);
        edit.drag(100, 100, 120, 100);
        assertEquals(EraserEffect.BrushType.SQUARE, params.getUndoList().getFirst().type);
    }

    @Test
    public void theMagicBrushFillsTheRegionAFloodFillFinds() throws Exception {
        openEraser();
        // Choosing the magic brush updates both the params and the on-screen contour, so both are
        // checked.
        edit.click(edit.panel(R.id.bottomPanel), R.id.magicBtn);
        EraserParams params = edit.eraser();
        assertEquals(EraserEffect.BrushType.MAGIC, params.getBrushType());
        assertEquals(EraserEffect.BrushType.MAGIC, edit.opened.presenter.screenHost.brushContour.brushType);

        // the preview's image of 64x48 sits at (0,0) scaled 5: (160,120) is image point (32,24)
        edit.drag(160, 120, 160, 120);
        // The tap is a zero-length drag. The magic fill it produces is appended as the last undo
        // entry.
        EraserEffect.MagicBrush brush = (EraserEffect.MagicBrush) params.getUndoList().getLast();
        Rect filled = brush.dirtyRect;
        // dirtyRect is in image pixels. Containing (32,24) shows the fill starts at the tapped
        // point, and a width above 1 shows it spread past that pixel.
        assertTrue(filled.contains(32, 24));
        assertTrue(filled.width() > 1);
        assertNotNull(brush.mask);
        // The mask is sized to the dirty rectangle, not to the whole image.
        assertEquals(filled.width(), brush.mask.width);
    }

    @Test
    public void pinchZoomMovesTheImageAndShowsTheGridPastItsZoom() throws Exception {
        openEraser();
        Position position = edit.opened.preview.imagePosition;
        float scale = position.scaleZ;
        View grid = edit.opened.presenter.screenHost.pixelGrid;
        assertEquals(View.GONE, grid.getVisibility());

        // Pinch trace: finger 0 goes down at x 150 and finger 1 at x 170, 20 apart with midpoint
        // 160. Both then move to 100 and 220, 120 apart with the same midpoint, so the distance
        // ratio is 6. At scale 5 this gives 30, and with the image at the origin, keeping x 160
        // fixed gives offsetX = 160·(1−6) = −800.
        View glView = edit.opened.presenter.glView;
        glView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 120, 0));
        // The pointer index (1) is packed into the action's high bits, so the view sees the second
        // finger go down.
        glView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 170));
        glView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100, 220));
        // the fingers 20 then 120 apart: six times the scale, about their midpoint (160,120)
        assertEquals(scale * 6f, position.scaleZ, 1e-3f);
        assertEquals(160 * (1 - 6f), position.offsetX, 1e-2f);
        assertEquals(View.VISIBLE, grid.getVisibility());

        // Bringing the fingers back to 20 apart undoes the factor of 6. The scale drops below 20
        // and the grid is hidden again.
        glView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 150, 170));
        assertTrue(position.scaleZ < 20f);
        assertEquals(View.GONE, grid.getVisibility());
    }

    /**
     * Builds a two-pointer event with both fingers on y = 120. Pointer ids 0 and 1 match the
     * single-finger ACTION_DOWN (id 0) that precedes it. The trailing arguments are meta and
     * button state, x/y precision 1, and zero device id, edge flags, source and flags.
     */
    private static MotionEvent twoFingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // PointerProperties ids default to 0, so the second pointer needs id 1 to be a distinct
        // finger.
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[1].x = x1;
        coords[0].y = coords[1].y = 120;
        return MotionEvent.obtain(0, 10, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
