/*
 * Supplies the Context held by an AppModule.
 */
package app.injection;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
    public final AppModule appModule;
    public ContextProvider(AppModule appModule) {
        this.appModule = appModule;
    }
    @Override
    public Context get() {
        Context provideContext = this.appModule.context;
        // A module built with a null context makes this throw NullPointerException with this
        // message, so a null never reaches injected code.
        dagger.internal.Preconditions.checkNotNull(provideContext, "Cannot return null from a non-@Nullable @Provides method");
        return provideContext;
    }
}
