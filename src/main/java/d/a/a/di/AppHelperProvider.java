/*
 * Creates a new PreferencesFile from the module's context on each get; AppComponent memoizes it as
 * appHelperProvider, so one instance is shared.
 */
package d.a.a.di;

import app.binding.PreferencesFile;

import javax.inject.Provider;

public final class AppHelperProvider implements Provider<PreferencesFile> {
  public final ContextModule module;

  public AppHelperProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public PreferencesFile get() {
    PreferencesFile preferencesFile = new PreferencesFile(module.context);
    dagger.internal.Preconditions.checkNotNull(preferencesFile, "Cannot return null from a non-@Nullable @Provides method");
    return preferencesFile;
  }
}
