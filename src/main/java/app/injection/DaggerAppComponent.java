/*
 * Builds the app-wide object graph from one AppModule. Each provider is wrapped by Dagger's
 * DoubleCheck, so the first get creates the value and later calls return that same instance. The
 * getters only delegate, which gives one ScreenState and one of each repository per
 * DaggerAppComponent. Every fragment component reading through this component therefore shares
 * them.
 */
package app.injection;

import android.content.Context;

import javax.inject.Provider;

import app.data.DiscoverRepository;
import app.data.GalleryHistoryRepository;
import d.a.c.screen.ScreenState;
import dagger.internal.DoubleCheck;

public final class DaggerAppComponent implements AppComponent {
    public Provider<Context> contextProvider;
    public Provider<ScreenState> screenStateProvider;
    public Provider<GalleryHistoryRepository> galleryHistoryRepositoryProvider;
    public Provider<DiscoverRepository> discoverRepositoryProvider;

    public DaggerAppComponent(AppModule appModule) {
        // Wrapping only stores the providers; nothing is created until a getter first runs. A
        // second DaggerAppComponent would build its own separate set.
        this.contextProvider = DoubleCheck.provider(new ContextProvider(appModule));
        this.screenStateProvider = DoubleCheck.provider(new ScreenStateProvider(appModule));
        this.galleryHistoryRepositoryProvider = DoubleCheck.provider(new GalleryHistoryRepositoryProvider(appModule));
        this.discoverRepositoryProvider = DoubleCheck.provider(new DiscoverRepositoryProvider(appModule));
    }

    @Override
    public Context getContext() {
        return this.contextProvider.get();
    }

    @Override
    public ScreenState getScreenState() {
        return this.screenStateProvider.get();
    }

    @Override
    public DiscoverRepository getDiscoverRepository() {
        return this.discoverRepositoryProvider.get();
    }

    @Override
    public GalleryHistoryRepository getGalleryHistoryRepository() {
        return this.galleryHistoryRepositoryProvider.get();
    }
}
