/*
 * Creates the GlRenderer returned by getAppConfig.
 */
package app.injection;

import javax.inject.Provider;

import app.core.GlRenderer;

public final class GlRendererProvider implements Provider<GlRenderer> {
    public final FragmentModule module;
    @Override
    public GlRenderer get() {
        // The module is checked, not read: a null one throws NullPointerException. Each call
        // builds a new renderer, and DaggerFragmentComponent caches the first.
        if (this.module == null) {
            throw null;
        }
        GlRenderer provideAppConfig = new GlRenderer();
        dagger.internal.Preconditions.checkNotNull(provideAppConfig, "Cannot return null from a non-@Nullable @Provides method");
        return provideAppConfig;
    }
    public GlRendererProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
}
