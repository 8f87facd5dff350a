/*
 * Creates the ScreenHostFragment that injectProjectSettings assigns to MainPresenter.screenHost.
 */
package app.injection;

import javax.inject.Provider;

import app.ui.adapter.ScreenHostFragment;

public final class ScreenHostFragmentProvider implements Provider<ScreenHostFragment> {
    public final FragmentModule module;
    public ScreenHostFragmentProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
    @Override
    public ScreenHostFragment get() {
        if (this.module == null) {
            throw null;
        }
        // The fragment is only constructed here. Its screenState and hostFragment are filled only
        // if it is passed to injectViewHost, and nothing here adds it to a FragmentManager.
        ScreenHostFragment provideNavigator = new ScreenHostFragment();
        dagger.internal.Preconditions.checkNotNull(provideNavigator, "Cannot return null from a non-@Nullable @Provides method");
        return provideNavigator;
    }
}
