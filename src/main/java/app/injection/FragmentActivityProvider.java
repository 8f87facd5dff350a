/*
 * Supplies the activity that FragmentModule captured when it was built.
 */
package app.injection;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

public final class FragmentActivityProvider implements Provider<FragmentActivity> {
    public final FragmentModule module;
    public FragmentActivityProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
    @Override
    public FragmentActivity get() {
        FragmentActivity fragmentActivity = this.module.activity;
        // A null activity throws NullPointerException with this message. Normally requireActivity
        // in FragmentModule has already thrown if the fragment had no activity.
        dagger.internal.Preconditions.checkNotNull(fragmentActivity, "Cannot return null from a non-@Nullable @Provides method");
        return fragmentActivity;
    }
}
