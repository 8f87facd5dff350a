/*
 * Holds the NavController that NavControllerFactory returns from get.
 */
package d.a.a.di;

import androidx.navigation.NavController;

public final class NavControllerModule {
  public final NavController navController;

  public NavControllerModule(NavController navController) {
    this.navController = navController;
  }
}
