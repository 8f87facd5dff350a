/*
 * Supplies the moxy view state for PanelsPresenter: each call returns a new PanelsViewState.
 */
package com.norvero.movee.ui.editScreen;

import app.ui.editscreen.panels.PanelsViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: PanelsPresenter's view state. */
public class PanelsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new PanelsViewState();
    }
}
