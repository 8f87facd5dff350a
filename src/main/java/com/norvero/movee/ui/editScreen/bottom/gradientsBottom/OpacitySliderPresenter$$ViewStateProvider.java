/*
 * Gives OpacitySliderPresenter its view state: each call returns a new OpacitySliderViewState,
 * through which its getViewState() calls reach the attached views.
 */
package com.norvero.movee.ui.editScreen.bottom.gradientsBottom;

import app.gradient.view.OpacitySliderViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: OpacitySliderPresenter's view state. */
public class OpacitySliderPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new OpacitySliderViewState();
    }
}
