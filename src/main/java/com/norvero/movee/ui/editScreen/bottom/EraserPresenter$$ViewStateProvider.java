/*
 * Supplies the moxy view state for EraserPresenter: each call returns a new EraserViewState.
 */
package com.norvero.movee.ui.editScreen.bottom;

import app.gradient.view.EraserViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: EraserPresenter's view state. */
public class EraserPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new EraserViewState();
    }
}
