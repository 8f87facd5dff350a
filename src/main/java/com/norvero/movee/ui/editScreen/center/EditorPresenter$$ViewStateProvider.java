/*
 * Gives EditorPresenter its view state: each call returns a new EditorViewState, through which its
 * view calls reach the attached views.
 */
package com.norvero.movee.ui.editScreen.center;

import app.ui.editor.EditorViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: EditorPresenter's view state. */
public class EditorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new EditorViewState();
    }
}
