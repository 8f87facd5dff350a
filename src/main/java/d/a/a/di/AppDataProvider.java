/*
 * Creates a fresh AppData on each get without using the module's context; AppComponent's
 * DoubleCheck wrapper makes it a single instance.
 */
package d.a.a.di;

import com.norvero.sixhandssocialnetwork.appdata.AppData;

import javax.inject.Provider;

public final class AppDataProvider implements Provider<AppData> {
  public final ContextModule module;

  public AppDataProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public AppData get() {
    AppData appData = new AppData();
    dagger.internal.Preconditions.checkNotNull(appData, "Cannot return null from a non-@Nullable @Provides method");
    return appData;
  }
}
