/*
 * Gives callers a NavController; AppComponent.NavControllerComponent implements it.
 */
package d.a.a.di;

import androidx.navigation.NavController;

public interface NavControllerHolder {
  NavController getNavController();
}
