/*
 * Gives CropEditorPresenter its view state: each call returns a new CropEditorViewState, through
 * which its getViewState() calls reach the views.
 */
package com.norvero.movee.ui.editScreen.center;

import app.ui.editor.CropEditorViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: CropEditorPresenter's view state. */
public class CropEditorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new CropEditorViewState();
    }
}
