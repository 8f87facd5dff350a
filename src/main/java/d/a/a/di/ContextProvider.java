/*
 * Hands out the module's own Context, not a copy; a null context makes get throw
 * NullPointerException with the message given.
 */
package d.a.a.di;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
  public final ContextModule module;

  public ContextProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.context;
    dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
