/*
 * Creates a new FAuth on each get without touching the module; AppComponent's memoized wrapper
 * gives every getFAuth caller one shared instance.
 */
package d.a.a.di;

import app.cloud.FAuth;

import javax.inject.Provider;

public final class FAuthProvider implements Provider<FAuth> {
  public final ContextModule module;

  public FAuthProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public FAuth get() {
    FAuth auth = new FAuth();
    dagger.internal.Preconditions.checkNotNull(auth, "Cannot return null from a non-@Nullable @Provides method");
    return auth;
  }
}
