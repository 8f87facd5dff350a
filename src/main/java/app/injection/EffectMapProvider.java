/*
 * Creates a new EffectMap for the fragment component.
 */
package app.injection;

import javax.inject.Provider;

import app.effects.EffectMap;

public final class EffectMapProvider implements Provider<EffectMap> {
    public final FragmentModule module;
    public EffectMapProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
    @Override
    public EffectMap get() {
        // The module is only null-checked: a null one throws NullPointerException. A new map is
        // built per call, and the DoubleCheck in DaggerFragmentComponent keeps just the first.
        if (this.module == null) {
            throw null;
        }
        EffectMap provideSessionState = new EffectMap();
        dagger.internal.Preconditions.checkNotNull(provideSessionState, "Cannot return null from a non-@Nullable @Provides method");
        return provideSessionState;
    }
}
