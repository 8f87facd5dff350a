/*
 * ViewModel whose constructor fetches the billing helper and app data from the app component and
 * discards both results.
 */
package app.ui.content;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import d.a.a.di.AppComponent;

import androidx.lifecycle.ViewModel;

public final class StartupViewModel extends ViewModel {
  public StartupViewModel() {
    ((AppComponent) SnAppBase.getAppComponent()).getBillingHelper();
    ((AppComponent) SnAppBase.getAppComponent()).getAppData();
  }
}
