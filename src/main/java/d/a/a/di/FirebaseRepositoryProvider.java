/*
 * Creates a new FirebaseRepository on each get with no input from the module; new never returns
 * null, so the check always passes, and AppComponent memoizes the result.
 */
package d.a.a.di;

import app.cloud.FirebaseRepository;

import javax.inject.Provider;

public final class FirebaseRepositoryProvider implements Provider<FirebaseRepository> {
  public final ContextModule module;

  public FirebaseRepositoryProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRepository get() {
    FirebaseRepository repository = new FirebaseRepository();
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
