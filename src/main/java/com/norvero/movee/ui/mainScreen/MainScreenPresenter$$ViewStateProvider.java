/*
 * Supplies MainScreenPresenter's Moxy view state: each getViewState call returns a new
 * MainScreenViewState instance.
 */
package com.norvero.movee.ui.mainScreen;

import app.main.view.MainScreenViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: MainScreenPresenter's view state. */
public class MainScreenPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new MainScreenViewState();
    }
}
