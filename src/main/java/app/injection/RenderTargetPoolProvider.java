/*
 * Creates the RenderTargetPool returned by getCatalogData.
 */
package app.injection;

import javax.inject.Provider;

import d.a.c.gl.RenderTargetPool;

public final class RenderTargetPoolProvider implements Provider<RenderTargetPool> {
    public final FragmentModule module;
    public RenderTargetPoolProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
    @Override
    public RenderTargetPool get() {
        // The module is only null-checked, and a null one throws NullPointerException. Each call
        // makes a new pool, and the DoubleCheck wrapper keeps one per component.
        if (this.module == null) {
            throw null;
        }
        RenderTargetPool provideCatalogData = new RenderTargetPool();
        dagger.internal.Preconditions.checkNotNull(provideCatalogData, "Cannot return null from a non-@Nullable @Provides method");
        return provideCatalogData;
    }
}
