/*
 * Creates the RenderLayer returned by getToolState.
 */
package app.injection;

import javax.inject.Provider;

import d.a.c.effects.RenderLayer;

public final class RenderLayerProvider implements Provider<RenderLayer> {
    public final FragmentModule module;
    @Override
    public RenderLayer get() {
        // Throws NullPointerException for a null module. Otherwise it makes a new layer on each
        // call, and DaggerFragmentComponent caches the first.
        if (this.module == null) {
            throw null;
        }
        RenderLayer provideToolState = new RenderLayer();
        dagger.internal.Preconditions.checkNotNull(provideToolState, "Cannot return null from a non-@Nullable @Provides method");
        return provideToolState;
    }
    public RenderLayerProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
}
