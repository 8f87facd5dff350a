/*
 * Creates a new ConnectivityMonitor on each get and takes nothing from the module; AppComponent
 * memoizes it and returns it from getFDatabase.
 */
package d.a.a.di;

import app.binding.ConnectivityMonitor;

import javax.inject.Provider;

public final class ConnectivityMonitorProvider implements Provider<ConnectivityMonitor> {
  public final ContextModule module;

  public ConnectivityMonitorProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityMonitor get() {
    ConnectivityMonitor monitor = new ConnectivityMonitor();
    dagger.internal.Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
    return monitor;
  }
}
