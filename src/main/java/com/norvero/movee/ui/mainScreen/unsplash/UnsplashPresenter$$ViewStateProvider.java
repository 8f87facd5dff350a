/*
 * Supplies UnsplashPresenter's Moxy view state: each getViewState call returns a new
 * UnsplashViewState instance.
 */
package com.norvero.movee.ui.mainScreen.unsplash;

import app.unsplash.search.UnsplashViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: UnsplashPresenter's view state. */
public class UnsplashPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new UnsplashViewState();
    }
}
