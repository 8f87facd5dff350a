package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.norvero.movee.effects.eraserEffect.EraserEffectTouchHandler;
import com.norvero.movee.enums.DragStatus;

import d.a.c.messages.brush.SetBrushContourPosMsg;
import app.core.touch.TouchTarget;
import app.editscreen.panelmsg.RollUpMsg;

/**
 * Routes touches on the GL view to the eraser handler. Any non-null handler is cast to
 * EraserEffectTouchHandler, so another TouchTarget type throws ClassCastException.
 */
public class EraserTouchListener implements View.OnTouchListener {
    public TouchTarget handler;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so on ACTION_DOWN the view sends this
        // listener nothing more for that gesture.
        if (this.handler == null) return false;
        switch(event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            {
                EraserEffectTouchHandler touchHandler = (EraserEffectTouchHandler)handler;
                touchHandler.dragStarted = false;
                touchHandler.action = EraserEffectTouchHandler.Action.DRAG;
                // This time is the reference for both the 100 ms drag delay and the 200 ms tap
                // threshold.
                touchHandler.touchDownTime = System.currentTimeMillis();
                touchHandler.mapToImage(event.getX(), event.getY(), touchHandler.lastTouchPoint);
                touchHandler.presenter.runOnGlThread(() -> touchHandler.startStroke());
                touchHandler.presenter.onMessage(new RollUpMsg());
                break;
            }
            case MotionEvent.ACTION_UP: {
                EraserEffectTouchHandler touchHandler = (EraserEffectTouchHandler)handler;
                if (touchHandler.action == EraserEffectTouchHandler.Action.DRAG) {
                    // a short press counts as a tap
                    boolean isTap = System.currentTimeMillis() - touchHandler.touchDownTime < 200L;
                    // The coordinates are copied now because the GL runnable runs later, after
                    // lastTouchPoint may have moved.
                    float x = touchHandler.lastTouchPoint.x;
                    float y = touchHandler.lastTouchPoint.y;
                    touchHandler.presenter.runOnGlThread(() -> touchHandler.endStroke(isTap, x, y, event));
                    touchHandler.presenter.glView.requestRender();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                EraserEffectTouchHandler touchHandler = (EraserEffectTouchHandler)handler;
                switch (touchHandler.action) {
                    case DRAG:
                        // drawing starts only after the finger has been down for a moment
                        if (touchHandler.dragStarted
                                || System.currentTimeMillis() - touchHandler.touchDownTime >= 100L) {
                            touchHandler.dragStarted = true;
                            touchHandler.mapToImage(event.getX(), event.getY(), touchHandler.touchPoint);
                            touchHandler.presenter.onMessage(new SetBrushContourPosMsg(event.getX(), event.getY()));
                            // The segment ends are captured before lastTouchPoint is overwritten
                            // below, because drawSegment runs later on the GL thread.
                            float fromX = touchHandler.lastTouchPoint.x;
                            float fromY = touchHandler.lastTouchPoint.y;
                            float toX = touchHandler.touchPoint.x;
                            float toY = touchHandler.touchPoint.y;
                            touchHandler.presenter.runOnGlThread(() -> touchHandler.drawSegment(fromX, fromY, toX, toY));
                            touchHandler.presenter.glView.requestRender();
                            // The next segment starts where this one ended, which keeps the stroke
                            // continuous.
                            touchHandler.lastTouchPoint.set(touchHandler.touchPoint);
                        }
                        break;
                    case ZOOM:
                        float span = touchHandler.getSpan(event);
                        touchHandler.getFocus(event, touchHandler.focus);
                        float focusX = touchHandler.focus.x;
                        float dx = focusX - touchHandler.lastFocus.x;
                        float focusY = touchHandler.focus.y;
                        float dy = focusY - touchHandler.lastFocus.y;
                        touchHandler.lastFocus.set(touchHandler.focus);
                        float scale;
                        // ignore scaling while the fingers are too close together
                        if (span > 10.0F) {
                            // The scale is relative to the previous span. For example, a span of
                            // 300 after 200 gives 1.5.
                            scale = span / touchHandler.lastSpan;
                            touchHandler.lastSpan = span;
                        } else {
                            scale = 1.0F;
                        }
                        touchHandler.presenter.runOnGlThread(() -> touchHandler.zoom(scale, dx, dy, focusX, focusY));
                        touchHandler.presenter.glView.requestRender();
                        break;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                EraserEffectTouchHandler touchHandler = (EraserEffectTouchHandler)handler;
                // If the focus or span cannot be read, the action becomes NONE and moves are
                // ignored until the next down.
                try {
                    touchHandler.getFocus(event, touchHandler.lastFocus);
                    touchHandler.lastSpan = touchHandler.getSpan(event);
                    touchHandler.action = EraserEffectTouchHandler.Action.ZOOM;
                    // A stroke in progress is cancelled as soon as a second finger lands.
                    if (touchHandler.brush.getDragStatus() != DragStatus.NONE) {
                        touchHandler.presenter.runOnGlThread(() -> touchHandler.cancelDrag());
                        touchHandler.presenter.glView.requestRender();
                    }
                } catch (Exception e) {
                    touchHandler.action = EraserEffectTouchHandler.Action.NONE;
                }
                break;
            }
            // Action becomes NONE, so a later ACTION_UP skips endStroke and ACTION_MOVE does
            // nothing.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL: {
                ((EraserEffectTouchHandler)handler).action = EraserEffectTouchHandler.Action.NONE;
                break;
            }
        }
        // Every other event is consumed once a handler is set.
        return true;
    }
}
