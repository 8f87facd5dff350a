/*
 * Gives ToolbarPresenter its view state: each call returns a new ToolbarViewState, through which
 * its view calls reach the views.
 */
package com.norvero.movee.ui.editScreen.center;

import app.ui.editor.ToolbarViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: ToolbarPresenter's view state. */
public class ToolbarPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new ToolbarViewState();
    }
}
