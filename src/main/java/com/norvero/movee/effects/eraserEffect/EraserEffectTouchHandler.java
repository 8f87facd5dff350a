/*
 * Turns touch input into eraser strokes and canvas zoom. View points map to image space through
 * the PreviewRenderer image position, and applyZoom also rescales and pans that position. Drags
 * write DRAG_STATUS and the stroke points into the shared EraserParams and pass them to the eraser
 * effect, so callers run startDrag, then moveDrag per step, then endDrag or finishGesture.
 */
package com.norvero.movee.effects.eraserEffect;

import android.view.MotionEvent;

import com.norvero.movee.App;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.enums.DragStatus;
import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.utils.Consts;

import d.a.c.messages.base.SignalMessage;
import d.a.c.messages.brush.SetBrushContourPosMsg;
import gl.math.Transform;
import app.core.MainPresenter;
import app.core.touch.TouchTarget;
import app.render.preview.PreviewRenderer;
import app.model.Position;

public class EraserEffectTouchHandler implements TouchTarget {
    /**
     * Fetched from App.component when the handler is built, before the constructor body runs.
     */
    public MainPresenter renderer = App.component.getProjectSettings();
    public PreviewRenderer brushState = App.component.getPalette();
    public EraserParams params;
    /**
     * Looked up once under EffectName.ERASER and cast, so that entry must be an EraserEffect.
     */
    public EraserEffect effect = (EraserEffect) App.component.getSessionState().effects.get(EffectName.ERASER);;
    public final SignalMessage showContourMessage = new SignalMessage(MsgType.SHOW_BRUSH_CONTOUR);
    public final SignalMessage hideContourMessage = new SignalMessage(MsgType.HIDE_BRUSH_CONTOUR);

    public enum Action {
        NONE, DRAG, ZOOM
    }

    public EraserEffectTouchHandler(EraserParams params) {
        this.params = params;
    }

    public long lastEventTime;
    public Transform firstPointer = new Transform();
    public Transform secondPointer = new Transform();
    public Transform anchorPoint = new Transform();
    public Transform movePoint = new Transform();
    public float zoomFactor = 1;
    public Action action = Action.NONE;
    public boolean pinchLocked = false;
    public boolean dragStarted = false;
    public Transform focus = new Transform();
    public Transform lastFocus = new Transform();

    /**
     * Subtracts the image offset, lifts y by the brush offset times 500, then divides by scaleZ.
     * E.g. x 300, offsetX 100, scaleZ 2 gives 100; y 400, offsetY 50, brush offset 0.1 (border 50)
     * gives 150.
     */
    public final void toCanvasPoint(float x, float y, Transform outPos) {
        Position imagePos = brushState.imagePosition;
        float flyingBrushShift = params.getBrushOffset();
        float borderScale = Consts.borderScale;
        // the brush is drawn above the finger by its offset
        float border = flyingBrushShift * 500f;

        outPos.x = x;
        outPos.y = y;
        float tx = outPos.x - imagePos.offsetX;
        float ty = outPos.y - (imagePos.offsetY + border);
        outPos.x = tx;
        outPos.y = ty;
        outPos.x = tx / imagePos.scaleZ;
        outPos.y = ty / imagePos.scaleZ;
    }

    /**
     * Averages pointers 0 and 1 in view coordinates; the event needs at least two pointers, and
     * firstPointer and secondPointer are overwritten as scratch.
     */
    public final void computeMidpoint(MotionEvent event, Transform outPos) {
        int viewHeight = brushState.viewHeight;

        firstPointer.x = event.getX(0);
        firstPointer.y = event.getY(0);
        secondPointer.x = event.getX(1);
        secondPointer.y = event.getY(1);

        float ATx = (firstPointer.x + secondPointer.x) / 2f;
        float ATy = (firstPointer.y + secondPointer.y) / 2f;

        outPos.x = ATx;
        outPos.y = ATy;
    }

    public void startDrag() {
        params.params.put(EraserParams.Param.DRAG_STATUS, DragStatus.START);
        effect.applyAction(params);
    }

    /**
     * Writes into the Transforms already stored in params, which is where the effect reads them.
     */
    public void moveDrag(float lastX, float lastY, float x, float y) {
        params.params.put(EraserParams.Param.DRAG_STATUS, DragStatus.MOVE);
        Transform pos = params.getLastPoint();
        pos.x = lastX;
        pos.y = lastY;

        pos = params.getNextPoint();
        pos.x = x;
        pos.y = y;

        effect.applyAction(params);
    }

    public void endDrag() {
        params.params.put(EraserParams.Param.DRAG_STATUS, DragStatus.END);
        effect.apply(params);
    }

    /**
     * If the contour was shown, one more MOVE step is applied with both stroke points set to
     * (radius, transformedRadius), and the contour moves to the event's first pointer; the END
     * step is applied either way.
     */
    public void finishGesture(boolean contourShowed, float radius, float transformedRadius, MotionEvent event) {
        if (contourShowed) {
            params.params.put(EraserParams.Param.DRAG_STATUS, DragStatus.MOVE);
            params.setLastPoint(radius, transformedRadius);
            params.setNextPoint(radius, transformedRadius);
            effect.apply(params);

            renderer.onMessage(new SetBrushContourPosMsg(event.getX(), event.getY()));
        }

        params.params.put(EraserParams.Param.DRAG_STATUS, DragStatus.END);
        effect.apply(params);
    }

    /**
     * Zooms by pergentScrollDiff around ATx3, ATy3 after panning by dx, dy. E.g. scaleZ 30 and
     * factor 1.5 would give 45, so the factor becomes 35 / 30, about 1.167.
     */
    public void applyZoom(float pergentScrollDiff, float dx, float dy, float ATx3, float ATy3) {
        float percent = pergentScrollDiff;
        Position imagePos = brushState.imagePosition;
        float scaleBefore = imagePos.scaleZ;
        // keep the resulting scale between 1.1 and 35
        if (imagePos.scaleZ * percent > 35f) percent = 35f / imagePos.scaleZ;
        if (imagePos.scaleZ * percent < 1.1f) percent = 1.1f / imagePos.scaleZ;
        imagePos.offsetX += dx;
        imagePos.offsetY += dy;
        imagePos.scale(percent);
        imagePos.scaleOffset(percent);
        // Shifts by (1 - percent) times the focus point; with percent 2 and point (100, 50) that
        // is (-100, -50).
        imagePos.translate((1 - percent) * ATx3, (1 - percent) * ATy3);
        brushState.frameDirty = true;
        // UPDATE_GRID goes out on every zoom, while SHOW_GRID or HIDE_GRID is sent only when the
        // scale crosses GRID_SCALE.
        renderer.onMessage(new SignalMessage(MsgType.UPDATE_GRID));
        // The pixel grid shows while a texel is at least GRID_SCALE view pixels wide.
        if ((scaleBefore >= Consts.GRID_SCALE) != (imagePos.scaleZ >= Consts.GRID_SCALE))
            renderer.onMessage(new SignalMessage(imagePos.scaleZ >= Consts.GRID_SCALE ? MsgType.SHOW_GRID : MsgType.HIDE_GRID));
    }

    /**
     * Straight-line distance between pointers 0 and 1, e.g. 5 for offsets of 3 and 4; the event
     * needs two pointers.
     */
    public final float pointerDistance(MotionEvent ev) {
        float dx = ev.getX(0) - ev.getX(1);
        float dy = ev.getY(0) - ev.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
