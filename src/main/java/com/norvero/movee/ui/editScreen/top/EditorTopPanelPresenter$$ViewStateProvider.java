/*
 * Gives EditorTopPanelPresenter its view state: each call returns a new TopPanelViewState, through
 * which its view calls reach the views.
 */
package com.norvero.movee.ui.editScreen.top;

import app.editor.topPanel.view.TopPanelViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: EditorTopPanelPresenter's view state. */
public class EditorTopPanelPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new TopPanelViewState();
    }
}
