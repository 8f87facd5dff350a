/*
 * Drives the eraser through the ERASER params in the opened image's effect stack and through
 * messages to the main presenter. On the first attach it routes preview touches to an
 * EraserEffectTouchHandler, shows the stored settings and resends the brush contour. Each setter
 * writes params first and then sends any matching contour message. onDestroy clears the touch
 * listener again.
 */
package com.norvero.movee.ui.editScreen.bottom;

import com.norvero.movee.App;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.effects.eraserEffect.EraserEffect;
import com.norvero.movee.effects.eraserEffect.EraserEffectTouchHandler;
import com.norvero.movee.effects.eraserEffect.EraserParams;
import com.norvero.movee.ui.editScreen.EditScreenFragment;
import com.norvero.movee.utils.Consts;

import app.core.MainPresenter;
import app.gradient.view.EraserView;
import d.a.c.messages.brush.SetBrushContourAvgColorRadiusMsg;
import d.a.c.messages.brush.SetBrushContourOffsetMsg;
import d.a.c.messages.brush.SetBrushContourRadiusMsg;
import d.a.c.messages.brush.SetBrushContourTypeMsg;
import d.a.c.messages.view.SetTouchListenerMsg;
import moxy.MvpPresenter;

/**
 * The eraser settings: while the panel is up, touches on the preview go to the eraser
 * (SetTouchListenerMsg with an EraserEffectTouchHandler); each setting goes to the eraser's params
 * and to the brush contour.
 */
public class EraserPresenter extends MvpPresenter<EraserView> {
    public final MainPresenter main = App.component.getProjectSettings();
    /**
     * Taken from the stack when the presenter is built. This presenter and the touch handler share
     * this params object.
     */
    public final EraserParams params = (EraserParams) EditScreenFragment.stack().effectObjects.get(EffectName.ERASER);

    @Override
    protected void onFirstViewAttach() {
        // Paired with the SetTouchListenerMsg(null) in onDestroy.
        main.onMessage(new SetTouchListenerMsg(new EraserEffectTouchHandler(params)));
        getViewState().setBrushSize(params.getRadius());
        getViewState().setBrushOpacity(params.getOpacity());
        getViewState().setOffset(params.getBrushOffset());
        getViewState().setBrushMode(params.getBrushMode());
        // Calls the setters rather than only the view so that the contour type and radius messages
        // match params when the panel opens.
        setBrushType(params.getBrushType());
        setBrushSize(params.getRadius());
    }

    @Override
    public void onDestroy() {
        main.onMessage(new SetTouchListenerMsg(null));
    }

    public void setBrushSize(float radius) {
        params.setRadius(radius);
        // Scales the stored radius by BRUSH_RADIUS_SCALE for the contour.
        main.onMessage(new SetBrushContourRadiusMsg(radius * Consts.BRUSH_RADIUS_SCALE));
        // Twenty times the AVG_COLOR_RADIUS param, sent again with every size change.
        main.onMessage(new SetBrushContourAvgColorRadiusMsg(
                20 * (float) params.params.get(EraserParams.Param.AVG_COLOR_RADIUS)));
    }

    public void setOpacity(float opacity) {
        // Changes params only; no contour message follows.
        params.setOpacity(opacity);
    }

    public void setOffset(float offset) {
        params.setBrushOffset(offset);
        // Uses the same factor of 500 as the slider, so slider progress 100 gives offset 0.2 and a
        // contour offset of 100.
        main.onMessage(new SetBrushContourOffsetMsg(offset * 500f));
    }

    public void setBrushMode(EraserEffect.BrushMode mode) {
        // Written straight into the params map, then mirrored to the view.
        params.params.put(EraserParams.Param.BRUSH_MODE, mode);
        getViewState().setBrushMode(mode);
    }

    public void setBrushType(EraserEffect.BrushType type) {
        params.params.put(EraserParams.Param.BRUSH_TYPE, type);
        main.onMessage(new SetBrushContourTypeMsg(type));
        getViewState().setBrushType(type);
    }
}
