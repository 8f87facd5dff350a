package com.norvero.movee.ui.editScreen.center;

import com.norvero.movee.App;
import com.norvero.movee.ui.enums.editScreen.BottomPanelName;

import app.editscreen.msg.BottomPanelMsg;
import app.ui.editor.EditorView;
import moxy.MvpPresenter;

/**
 * The eraser button: enabled once an image is open; it switches the bottom panel between the
 * gradients list and the eraser settings.
 */
public class EditorPresenter extends MvpPresenter<EditorView> {
    /**
     * Starts false, so the first click asks for the eraser panel and the next for the gradients.
     */
    public boolean erasing;

    @Override
    protected void onFirstViewAttach() {
        // A null scene means no image is open.
        getViewState().setEraserBtnEnabled(App.component.getPalette().scene != null);
    }

    public void onEraserClicked() {
        erasing = !erasing;
        App.component.getProjectSettings().onMessage(
                new BottomPanelMsg(erasing ? BottomPanelName.ERASER : BottomPanelName.GRADIENTS));
    }
}
