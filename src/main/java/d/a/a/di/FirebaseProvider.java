package d.a.a.di;

import javax.inject.Provider;

public final class FirebaseProvider implements Provider<d.d.a.f> {
  public final ContextModule module;

  public FirebaseProvider(ContextModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new instance from the module's Context.
   */
  @Override
  public d.d.a.f get() {
    d.d.a.f firebase = new d.d.a.f(module.context);
    dagger.internal.Preconditions.checkNotNull(firebase, "Cannot return null from a non-@Nullable @Provides method");
    return firebase;
  }
}
