/*
 * Returns the NavController stored in its module, not a new one. A module built with null makes
 * get throw NullPointerException at first use, not at construction.
 */
package d.a.a.di;

import androidx.navigation.NavController;

import javax.inject.Provider;

public final class NavControllerFactory implements Provider<NavController> {
  public final NavControllerModule module;

  public NavControllerFactory(NavControllerModule module) {
    this.module = module;
  }

  @Override
  public NavController get() {
    NavController navController = module.navController;
    dagger.internal.Preconditions.checkNotNull(navController, "Cannot return null from a non-@Nullable @Provides method");
    return navController;
  }
}
