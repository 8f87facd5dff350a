/*
 * Supplies the FragmentModule's fragment. DaggerFragmentComponent returns it from getFragment and
 * writes it into ScreenHostFragment.hostFragment.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class FragmentProvider implements Provider<Fragment> {
    public final FragmentModule module;
    @Override
    public Fragment get() {
        // A null module throws NullPointerException on this read.
        Fragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
    public FragmentProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
}
