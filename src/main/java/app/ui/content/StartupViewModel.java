package app.ui.content;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import d.a.a.di.AppComponent;

import u.p.w_2;

public final class StartupViewModel extends w_2 {
  /**
   * Fetches the billing helper and app data from the app component and discards both results.
   */
  public StartupViewModel() {
    ((AppComponent) SnAppBase.getAppComponent()).getBillingHelper();
    ((AppComponent) SnAppBase.getAppComponent()).getAppData();
  }
}
