/*
 * Supplies the moxy view state for DiscoverPresenter: each call to getViewState returns a new
 * DiscoverViewState.
 */
package com.norvero.movee.ui.discoverScreen;

import app.discover.view.DiscoverViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: DiscoverPresenter's view state. */
public class DiscoverPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new DiscoverViewState();
    }
}
