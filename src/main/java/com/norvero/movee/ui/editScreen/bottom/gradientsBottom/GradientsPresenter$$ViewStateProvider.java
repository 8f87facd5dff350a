/*
 * Gives GradientsPresenter its view state: each call returns a new GradientsViewState, the
 * MvpViewState through which the presenter's getViewState() calls reach the attached views.
 */
package com.norvero.movee.ui.editScreen.bottom.gradientsBottom;

import app.gradient.view.GradientsViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: GradientsPresenter's view state. */
public class GradientsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new GradientsViewState();
    }
}
