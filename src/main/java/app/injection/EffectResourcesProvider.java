/*
 * Creates the EffectResources returned by getResourceManager.
 */
package app.injection;

import javax.inject.Provider;

import app.core.EffectResources;

public final class EffectResourcesProvider implements Provider<EffectResources> {
    public final FragmentModule module;
    public EffectResourcesProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
    @Override
    public EffectResources get() {
        // A null module throws NullPointerException before anything is built. A fresh object is
        // made per call, and DaggerFragmentComponent caches the first one through DoubleCheck.
        if (this.module == null) {
            throw null;
        }
        EffectResources provideResourceManager = new EffectResources();
        dagger.internal.Preconditions.checkNotNull(provideResourceManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideResourceManager;
    }
}
