/*
 * Creates a GalleryHistoryRepository from the AppModule's context.
 */
package app.injection;

import javax.inject.Provider;

import app.data.GalleryHistoryRepository;

public final class GalleryHistoryRepositoryProvider implements Provider<GalleryHistoryRepository> {
    public final AppModule appModule;
    public GalleryHistoryRepositoryProvider(AppModule appModule) {
        this.appModule = appModule;
    }
    @Override
    public GalleryHistoryRepository get() {
        // Builds a fresh repository on each call. The DoubleCheck wrapper in DaggerAppComponent
        // makes the first one that component's only instance. A null appModule throws
        // NullPointerException.
        GalleryHistoryRepository provideGalleryHistoryRepository = new GalleryHistoryRepository(this.appModule.context);
        dagger.internal.Preconditions.checkNotNull(provideGalleryHistoryRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideGalleryHistoryRepository;
    }
}
