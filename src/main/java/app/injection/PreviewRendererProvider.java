/*
 * Creates the PreviewRenderer that getPalette returns and injectProjectSettings assigns to
 * MainPresenter.preview.
 */
package app.injection;

import javax.inject.Provider;

import app.render.preview.PreviewRenderer;

public final class PreviewRendererProvider implements Provider<PreviewRenderer> {
    public final FragmentModule module;
    @Override
    public PreviewRenderer get() {
        // A null module throws NullPointerException. Otherwise a new renderer is made per call,
        // and DoubleCheck keeps the first.
        if (this.module == null) {
            throw null;
        }
        PreviewRenderer providePalette = new PreviewRenderer();
        dagger.internal.Preconditions.checkNotNull(providePalette, "Cannot return null from a non-@Nullable @Provides method");
        return providePalette;
    }
    public PreviewRendererProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
}
