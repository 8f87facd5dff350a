/*
 * Creates a DiscoverRepository from the AppModule's context.
 */
package app.injection;

import javax.inject.Provider;

import app.data.DiscoverRepository;

public final class DiscoverRepositoryProvider implements Provider<DiscoverRepository> {
    public final AppModule appModule;
    public DiscoverRepositoryProvider(AppModule appModule) {
        this.appModule = appModule;
    }
    @Override
    public DiscoverRepository get() {
        // Each call builds a new repository, but DaggerAppComponent wraps this provider in
        // DoubleCheck, so it runs once per component. A null appModule throws NullPointerException
        // here.
        DiscoverRepository provideDiscoverRepository = new DiscoverRepository(this.appModule.context);
        dagger.internal.Preconditions.checkNotNull(provideDiscoverRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideDiscoverRepository;
    }
}
