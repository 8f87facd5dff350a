/*
 * Creates a new ContentStore on each get without using the module's context; AppComponent memoizes
 * it and returns it from getFContentStore.
 */
package d.a.a.di;

import app.cloud.ContentStore;

import javax.inject.Provider;

public final class ContentStoreProvider implements Provider<ContentStore> {
  public final ContextModule module;

  public ContentStoreProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public ContentStore get() {
    ContentStore contentStore = new ContentStore();
    dagger.internal.Preconditions.checkNotNull(contentStore, "Cannot return null from a non-@Nullable @Provides method");
    return contentStore;
  }
}
