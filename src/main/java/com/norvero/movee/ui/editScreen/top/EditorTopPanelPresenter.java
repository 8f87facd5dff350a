/*
 * Switches the edit screen's panels by sending MainPresenter a TopPanelMsg, a CenterPanelMsg and a
 * BottomPanelMsg, in that order. Export and back each send a fixed triple. Export is enabled on
 * first attach only when the palette has a scene. onConfirmed has MainPresenter go back.
 */
package com.norvero.movee.ui.editScreen.top;

import com.norvero.movee.App;
import com.norvero.movee.ui.enums.editScreen.BottomPanelName;
import com.norvero.movee.ui.enums.editScreen.CenterPanelName;
import com.norvero.movee.ui.enums.editScreen.TopPanelName;

import app.core.MainPresenter;
import app.editor.topPanel.view.TopPanelView;
import app.editscreen.msg.BottomPanelMsg;
import app.editscreen.msg.CenterPanelMsg;
import app.editscreen.msg.TopPanelMsg;
import moxy.MvpPresenter;

/**
 * The edit screen's top panel: back (leaving the editor once confirmed, or the export panels for
 * the editor's) and export, which opens the export panels.
 */
public class EditorTopPanelPresenter extends MvpPresenter<TopPanelView> {
    /**
     * EDITOR until the fragment sets it from its "panel" argument.
     */
    public TopPanelName panel = TopPanelName.EDITOR;

    @Override
    protected void onFirstViewAttach() {
        getViewState().setExportBtnEnabled(App.component.getPalette().scene != null);
    }

    public void showPanels(TopPanelName top, CenterPanelName center, BottomPanelName bottom) {
        MainPresenter main = App.component.getProjectSettings();
        main.onMessage(new TopPanelMsg(top));
        main.onMessage(new CenterPanelMsg(center));
        main.onMessage(new BottomPanelMsg(bottom));
    }

    public void onExportClicked() {
        showPanels(TopPanelName.EXPORT, CenterPanelName.CROP, BottomPanelName.EXPORT);
    }

    public void onBackClicked() {
        showPanels(TopPanelName.EDITOR, CenterPanelName.TOOLBAR, BottomPanelName.GRADIENTS);
    }

    public void onConfirmed() {
        App.component.getProjectSettings().goBack();
    }
}
