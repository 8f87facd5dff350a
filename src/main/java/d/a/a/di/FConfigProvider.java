/*
 * Creates a new FConfig on each get and ignores the module's context; AppComponent wraps it in
 * DoubleCheck as fConfigProvider, so it is built once.
 */
package d.a.a.di;

import com.norvero.sixhandssocialnetwork.firebase.FConfig;

import javax.inject.Provider;

public final class FConfigProvider implements Provider<FConfig> {
  public final ContextModule module;

  public FConfigProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public FConfig get() {
    FConfig config = new FConfig();
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
