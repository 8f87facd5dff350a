/*
 * Supplies the moxy view state for CropSettingsPresenter: each call returns a new
 * CropSettingsViewState.
 */
package com.norvero.movee.ui.editScreen.bottom;

import app.gradient.view.CropSettingsViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: CropSettingsPresenter's view state. */
public class CropSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new CropSettingsViewState();
    }
}
