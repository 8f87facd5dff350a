/*
 * Checks the eraser's undo and redo bookkeeping on an opened image. The test takes the ERASER
 * effect and the params held by the first scene effect, gives them a 64x48 single-channel mask,
 * and counts calls to a registered listener. It then applies seven strokes, two undos and a redo,
 * and checks the list sizes at each step. reset() must drop the mask, the undo list and the
 * listeners.
 */
package com.norvero.movee.effects.eraserEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.norvero.movee.effects.EffectName;
import com.norvero.movee.enums.DragStatus;
import com.norvero.movee.ogl.enums.PixelFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.render.preview.OpenedImage;
import d.a.c.gl.GlTexture;

@RunWith(RobolectricTestRunner.class)
public class EraserParamsTest {

    private OpenedImage opened;

    @After
    public void tearDown() {
        // The opened image holds a live activity, which is closed after each test.
        if (opened != null)
            opened.controller.close();
    }

    /**
     * A stroke is three apply calls with the same segment from (10,10) to (20,20), marked START,
     * MOVE and END; the assertions count one undo entry per stroke.
     */
    private static void stroke(EraserEffect eraser, EraserParams params) {
        for (DragStatus status : new DragStatus[] {DragStatus.START, DragStatus.MOVE, DragStatus.END}) {
            params.params.put(EraserParams.Param.DRAG_STATUS, status);
            params.setLastPoint(10, 10);
            params.setNextPoint(20, 20);
            eraser.apply(params);
        }
    }

    /**
     * The action is read from the params map by apply, and apply sets it back to NONE afterwards,
     * as checked after the undos.
     */
    private static void act(EraserEffect eraser, EraserParams params, EraserParams.Action action) {
        params.params.put(EraserParams.Param.ACTION, action);
        eraser.apply(params);
    }

    @Test
    public void undoAndRedoListsKeepFiveBrushesAndBakeTheOldest() throws Exception {
        OpenedImage engine = opened = new OpenedImage();
        EraserEffect eraser = (EraserEffect) engine.effects().getEffect(EffectName.ERASER);
        EraserParams params = (EraserParams) engine.scene.scene.effects.get(0).effectObjects.get(EffectName.ERASER);
        GlTexture mask = new GlTexture(64, 48, PixelFormat.RED);
        params.setMask(mask);
        assertSame(mask, params.getMask());
        int[] calls = new int[2];
        params.getListeners().add(new EraserParams.UndoRedoListener() {
            public void onUndoChanged(EraserParams source) { calls[0]++; }
            public void onRedoChanged(EraserParams source) { calls[1]++; }
        });

        // Six strokes leave five entries, and the mask backup is non-null once the sixth has
        // pushed the oldest out.
        for (int i = 0; i < 6; i++)
            stroke(eraser, params);
        assertEquals(5, params.getUndoList().size());
        assertNotNull(params.getMaskBackup());

        // Two undos move two entries: undo 5 → 3, redo 0 → 2.
        act(eraser, params, EraserParams.Action.UNDO);
        act(eraser, params, EraserParams.Action.UNDO);
        assertEquals(3, params.getUndoList().size());
        assertEquals(2, params.getRedoList().size());
        assertSame(EraserParams.Action.NONE, params.params.get(EraserParams.Param.ACTION));

        // A redo moves one back: undo 4, redo 1.
        act(eraser, params, EraserParams.Action.REDO);
        assertEquals(4, params.getUndoList().size());
        assertEquals(1, params.getRedoList().size());

        // A new stroke fills undo back to 5 and empties the redo list.
        stroke(eraser, params);
        assertEquals(5, params.getUndoList().size());
        assertEquals(0, params.getRedoList().size());
        // Ten is the number of operations here: seven strokes, two undos and one redo.
        assertEquals(10, calls[0]);
        assertEquals(10, calls[1]);

        params.reset();
        assertNull(params.getMask());
        assertEquals(0, params.getUndoList().size());
        assertEquals(0, params.getListeners().size());
    }
}
