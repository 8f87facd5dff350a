/*
 * Supplies StorePresenter's Moxy view state: each getViewState call returns a new
 * VideoListViewState instance.
 */
package com.norvero.movee.ui.store;

import d.a.c.f0.videolist.VideoListViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What moxy-compiler would generate: StorePresenter's view state. */
public class StorePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new VideoListViewState();
    }
}
