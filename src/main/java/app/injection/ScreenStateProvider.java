/*
 * Creates the ScreenState that DaggerAppComponent caches and fragment components read through
 * getScreenState.
 */
package app.injection;

import javax.inject.Provider;

import d.a.c.screen.ScreenState;

public final class ScreenStateProvider implements Provider<ScreenState> {
    public final AppModule appModule;
    public ScreenStateProvider(AppModule appModule) {
        this.appModule = appModule;
    }
    @Override
    public ScreenState get() {
        // The module is only null-checked: a null one throws NullPointerException before any state
        // is made.
        if (this.appModule == null) {
            throw null;
        }
        ScreenState provideScreenState = new ScreenState();
        dagger.internal.Preconditions.checkNotNull(provideScreenState, "Cannot return null from a non-@Nullable @Provides method");
        return provideScreenState;
    }
}
