/*
 * Turns touches on the GL view into eraser actions on the current touch target, which each branch
 * casts to EraserEffectTouchHandler. One finger drags: a press records an anchor point and starts
 * a drag, moves send segments from the anchor to each new point, and release finishes the gesture
 * as a tap or a drag. A second finger switches to zoom and ends any running drag. Each later move
 * then sends a scale and a pan taken from the finger distance and midpoint. Gesture state lives on
 * the handler, and values are copied into locals before each GL runnable is queued.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.norvero.movee.effects.eraserEffect.EraserEffectTouchHandler;
import com.norvero.movee.enums.DragStatus;

import d.a.c.messages.brush.SetBrushContourPosMsg;
import app.core.touch.TouchTarget;
import app.editscreen.panelmsg.RollUpMsg;

public class EraserTouchListener implements View.OnTouchListener {
    /**
     * Set and replaced by MainPresenter's set-touch-listener message; while null, touches are not
     * consumed.
     */
    public TouchTarget handler;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.handler == null) return false;
        switch(event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            {
                EraserEffectTouchHandler touchHandler = (EraserEffectTouchHandler)handler;
                // Resetting dragStarted makes the hold delay in ACTION_MOVE apply again to this
                // gesture. lastEventTime is set only here, so both the hold check and the tap
                // check measure from the press.
                touchHandler.dragStarted = false;
                touchHandler.action = EraserEffectTouchHandler.Action.DRAG;
                touchHandler.lastEventTime = System.currentTimeMillis();
                // Converts the view coordinates into canvas coordinates, stored in anchorPoint as
                // the start of the first segment.
                touchHandler.toCanvasPoint(event.getX(), event.getY(), touchHandler.anchorPoint);
                touchHandler.renderer.runOnGlThread(() -> touchHandler.startDrag());
                touchHandler.renderer.onMessage(new RollUpMsg());
                break;
            }
            case MotionEvent.ACTION_UP: {
                EraserEffectTouchHandler touchHandler = (EraserEffectTouchHandler)handler;
                // Only a gesture still in DRAG finishes here. After a second finger the action is
                // ZOOM or NONE, so the release does nothing. Example: press at t=1000 and release
                // at t=1150 is a tap (150 < 200); release at t=1250 is not.
                if (touchHandler.action == EraserEffectTouchHandler.Action.DRAG) {
                    // a short press counts as a tap
                    boolean isTap = System.currentTimeMillis() - touchHandler.lastEventTime < 200L;
                    // The coordinates are copied now because the GL runnable runs later, after
                    // anchorPoint may have moved.
                    float x = touchHandler.anchorPoint.x;
                    float y = touchHandler.anchorPoint.y;
                    // The framework recycles the event after onTouch returns, so the GL thread gets a copy
                    MotionEvent upEvent = MotionEvent.obtain(event);
                    // The GL thread gets the tap flag, the last anchor point and the copied event
                    // together.
                    touchHandler.renderer.runOnGlThread(() -> touchHandler.finishGesture(isTap, x, y, upEvent));
                    // Asks for a frame so the result is drawn even while the view renders only on
                    // request.
                    touchHandler.renderer.glView.requestRender();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                EraserEffectTouchHandler touchHandler = (EraserEffectTouchHandler)handler;
                switch (touchHandler.action) {
                    case DRAG:
                        // drawing starts only after the finger has been down for a moment
                        if (touchHandler.dragStarted
                                || System.currentTimeMillis() - touchHandler.lastEventTime >= 100L) {
                            // Once set, later moves skip the timer check. Example: press at t=0; a
                            // move at t=60 is ignored and the anchor stays at the press point; a
                            // move at t=120 draws from the press point to there; a move at t=130
                            // draws on without the check.
                            touchHandler.dragStarted = true;
                            touchHandler.toCanvasPoint(event.getX(), event.getY(), touchHandler.movePoint);
                            // The brush contour follows raw view coordinates, while the segment
                            // uses canvas coordinates.
                            touchHandler.renderer.onMessage(new SetBrushContourPosMsg(event.getX(), event.getY()));
                            // The endpoints are copied because anchorPoint is overwritten just
                            // below, before the queued runnable runs.
                            float fromX = touchHandler.anchorPoint.x;
                            float fromY = touchHandler.anchorPoint.y;
                            float toX = touchHandler.movePoint.x;
                            float toY = touchHandler.movePoint.y;
                            touchHandler.renderer.runOnGlThread(() -> touchHandler.moveDrag(fromX, fromY, toX, toY));
                            touchHandler.renderer.glView.requestRender();
                            // Advancing the anchor chains the segments, so each move draws from
                            // where the previous one ended.
                            touchHandler.anchorPoint.set(touchHandler.movePoint);
                        }
                        break;
                    case ZOOM:
                        // span is the distance between the pointers. dx and dy are the shift of
                        // their midpoint since the last event, sent as a pan.
                        float span = touchHandler.pointerDistance(event);
                        touchHandler.computeMidpoint(event, touchHandler.focus);
                        float focusX = touchHandler.focus.x;
                        float dx = focusX - touchHandler.lastFocus.x;
                        float focusY = touchHandler.focus.y;
                        float dy = focusY - touchHandler.lastFocus.y;
                        touchHandler.lastFocus.set(touchHandler.focus);
                        float scale;
                        // ignore scaling while the fingers are too close together
                        if (span > 10.0F) {
                            // The scale is relative to the previous accepted span, so each move
                            // sends an incremental factor. Example: span 200 then 220 gives 1.1,
                            // then 231 gives 1.05. When the span is too small, zoomFactor is left
                            // unchanged, and the pan still applies.
                            scale = span / touchHandler.zoomFactor;
                            touchHandler.zoomFactor = span;
                        } else {
                            scale = 1.0F;
                        }
                        touchHandler.renderer.runOnGlThread(() -> touchHandler.applyZoom(scale, dx, dy, focusX, focusY));
                        touchHandler.renderer.glView.requestRender();
                        break;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                EraserEffectTouchHandler touchHandler = (EraserEffectTouchHandler)handler;
                // If reading the pointers throws, the action becomes NONE, and moves are ignored
                // until the next first-finger press.
                try {
                    // Seeding lastFocus and zoomFactor at the second finger's press makes the
                    // first ZOOM move report deltas from this point.
                    touchHandler.computeMidpoint(event, touchHandler.lastFocus);
                    touchHandler.zoomFactor = touchHandler.pointerDistance(event);
                    touchHandler.action = EraserEffectTouchHandler.Action.ZOOM;
                    // A drag already in progress is ended on the GL thread before zooming takes
                    // over.
                    if (touchHandler.params.getDragStatus() != DragStatus.NONE) {
                        touchHandler.renderer.runOnGlThread(() -> touchHandler.endDrag());
                        touchHandler.renderer.glView.requestRender();
                    }
                } catch (Exception e) {
                    touchHandler.action = EraserEffectTouchHandler.Action.NONE;
                }
                break;
            }
            // Lifting either finger or cancelling stops the gesture completely; it does not fall
            // back to dragging until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL: {
                ((EraserEffectTouchHandler)handler).action = EraserEffectTouchHandler.Action.NONE;
                break;
            }
        }
        // Once a handler is set, every event is consumed, so the view keeps receiving the rest of
        // the gesture.
        return true;
    }
}
