/*
 * Creates a new StorageRefs on each get without reading the module; AppComponent memoizes it and
 * returns it from getFStorage.
 */
package d.a.a.di;

import app.cloud.StorageRefs;

import javax.inject.Provider;

public final class StorageRefsProvider implements Provider<StorageRefs> {
  public final ContextModule module;

  public StorageRefsProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public StorageRefs get() {
    StorageRefs storageRefs = new StorageRefs();
    dagger.internal.Preconditions.checkNotNull(storageRefs, "Cannot return null from a non-@Nullable @Provides method");
    return storageRefs;
  }
}
