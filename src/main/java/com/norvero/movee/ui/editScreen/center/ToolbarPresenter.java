/*
 * Connects the toolbar to the ERASER params of the edit screen's effect stack. It registers itself
 * as a listener on first attach and unregisters in onDestroy. The undo and redo buttons start
 * enabled only when their lists are non-empty. An action is put into the params and applied by the
 * session's EraserEffect on the GL thread. History changes arrive through onUndoChanged and
 * onRedoChanged, which post the button update to main.mainHandler rather than calling the view
 * directly.
 */
package com.norvero.movee.ui.editScreen.center;

import com.norvero.movee.App;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.effects.eraserEffect.EraserEffect;
import com.norvero.movee.effects.eraserEffect.EraserParams;
import com.norvero.movee.ui.editScreen.EditScreenFragment;

import app.core.MainPresenter;
import app.ui.editor.ToolbarView;
import moxy.MvpPresenter;

/**
 * The eraser toolbar: undo, redo and invert of the mask run on the GL thread; the undo and redo
 * buttons follow the eraser's history through its UndoRedoListener.
 */
public class ToolbarPresenter extends MvpPresenter<ToolbarView> implements EraserParams.UndoRedoListener {
    public final MainPresenter main = App.component.getProjectSettings();
    /**
     * Read once at construction, so the stack must already hold the ERASER params when the
     * presenter is made.
     */
    public final EraserParams params = (EraserParams) EditScreenFragment.stack().effectObjects.get(EffectName.ERASER);
    /**
     * The toolbar starts expanded.
     */
    public boolean expanded = true;

    @Override
    protected void onFirstViewAttach() {
        params.getListeners().add(this);
        getViewState().setUndoBtnActive(!params.getUndoList().isEmpty());
        getViewState().setRedoBtnActive(!params.getRedoList().isEmpty());
        getViewState().setExpanded(expanded);
    }

    @Override
    public void onDestroy() {
        params.getListeners().remove(this);
    }

    public void applyAction(EraserParams.Action action) {
        main.runOnGlThread(() -> {
            // The action is stored in the params and applied in the same GL task, so the effect
            // reads the action just set.
            params.params.put(EraserParams.Param.ACTION, action);
            ((EraserEffect) App.component.getSessionState().getEffect(EffectName.ERASER)).applyAction(params);
        });
        main.glView.requestRender();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        getViewState().setExpanded(expanded);
    }

    @Override
    public void onUndoChanged(EraserParams source) {
        // The emptiness is read now, so the posted update uses the state at the time of the
        // change.
        boolean active = !source.getUndoList().isEmpty();
        main.mainHandler.post(() -> getViewState().setUndoBtnActive(active));
    }

    @Override
    public void onRedoChanged(EraserParams source) {
        boolean active = !source.getRedoList().isEmpty();
        main.mainHandler.post(() -> getViewState().setRedoBtnActive(active));
    }
}
