/*
 * Creates the MainPresenter returned by getProjectSettings.
 */
package app.injection;

import javax.inject.Provider;

import app.core.MainPresenter;

public final class MainPresenterProvider implements Provider<MainPresenter> {
    public final FragmentModule module;
    public MainPresenterProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
    @Override
    public MainPresenter get() {
        if (this.module == null) {
            throw null;
        }
        // Built with no arguments; its context, image, preview and screenHost arrive only through
        // injectProjectSettings. A null module throws NullPointerException first.
        MainPresenter provideProjectSettings = new MainPresenter();
        dagger.internal.Preconditions.checkNotNull(provideProjectSettings, "Cannot return null from a non-@Nullable @Provides method");
        return provideProjectSettings;
    }
}
