/*
 * Opens an image through OpenedImage, idles the main looper, draws one preview frame and then
 * looks up the EDIT screen's fragment. Tests use it to find panels in the screen's child
 * containers, click their views, read the current eraser params and send a drag to the GL view.
 * The click and drag helpers idle the main looper afterwards, so their effects are visible as soon
 * as they return.
 */
package com.norvero.movee.ui.editScreen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvero.movee.R;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.effects.eraserEffect.EraserParams;

import java.io.IOException;

import app.render.preview.OpenedImage;

/** An image opened from MainActivity, its first frame drawn, and the EDIT screen's panels at hand. */
public class EditScreen {
    public final OpenedImage opened;
    public final EditScreenFragment screen;

    public EditScreen() throws IOException {
        this(new OpenedImage());
    }

    public EditScreen(OpenedImage opened) {
        this.opened = opened;
        // Idling first commits pending fragment transactions, so the screen lookup below finds
        // EditScreenFragment.
        shadowOf(Looper.getMainLooper()).idle();
        // The frame is drawn with a null GL argument before any panel is used.
        opened.preview.onDrawFrame(null);
        screen = (EditScreenFragment) opened.presenter.screenHost.hostFragment
                .getChildFragmentManager().findFragmentById(R.id.screenContainer);
    }

    public Fragment panel(int containerId) {
        // Returns null when no fragment sits in that container.
        return screen.getChildFragmentManager().findFragmentById(containerId);
    }

    public void click(Fragment panel, int id) {
        // requireView throws IllegalStateException if the panel has no view yet.
        panel.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public EraserParams eraser() {
        // Reads the eraser params from EditScreenFragment's static stack, not from this instance.
        return (EraserParams) EditScreenFragment.stack().effectObjects.get(EffectName.ERASER);
    }

    /** A finger on the preview: down, a move after the drag delay, up. */
    public void drag(float x0, float y0, float x1, float y1) throws InterruptedException {
        View glView = opened.presenter.glView;
        glView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // The real 120 ms sleep and the move's event time of 120 both follow the down event, which
        // is what lets the move count as a drag.
        Thread.sleep(120);
        glView.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_MOVE, x1, y1, 0));
        glView.dispatchTouchEvent(MotionEvent.obtain(0, 130, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
