/*
 * Declares the app-wide objects: a Context, a ScreenState and two repositories, which
 * DaggerAppComponent supplies.
 */
package app.injection;

import android.content.Context;

import app.data.DiscoverRepository;
import app.data.GalleryHistoryRepository;
import d.a.c.screen.ScreenState;

public interface AppComponent {
    Context getContext();
    ScreenState getScreenState();
    public DiscoverRepository getDiscoverRepository();

    public GalleryHistoryRepository getGalleryHistoryRepository();
}
