package d.a.a.di;

import android.content.Context;

import androidx.navigation.NavController;

import app.binding.ConnectivityMonitor;
import app.binding.PreferencesFile;
import app.cloud.AnalyticsTracker;
import app.cloud.ContentStore;
import app.cloud.FAuth;
import app.cloud.FirebaseRepository;
import app.cloud.StorageRefs;

import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;
import com.norvero.sixhandssocialnetwork.firebase.FConfig;

import javax.inject.Provider;

/**
 * Application-level container that builds one provider per dependency from a single ContextModule
 * and exposes getters for some of them.
 */
public final class AppComponent implements AppBindings {
  public Provider<Context> contextProvider;

  public Provider<PreferencesFile> appHelperProvider;

  public Provider<FAuth> fAuthProvider;

  public Provider<ContentStore> contentStoreProvider;

  public Provider<StorageRefs> storageRefsProvider;

  public Provider<FirebaseRepository> firebaseRepositoryProvider;

  public Provider<AnalyticsTracker> analyticsTrackerProvider;

  public Provider<FConfig> fConfigProvider;

  public Provider<AppData> appDataProvider;

  public Provider<d.d.a.f> firebaseProvider;

  public Provider<BillingHelper> billingHelperProvider;

  public Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Every provider field is assigned before the constructor returns, so the getters never see a
   * null provider field.
   */
  public AppComponent(ContextModule contextModuleParam) {
    initialize(contextModuleParam);

  }

  /**
   * Every provider reads the same module, so all of them share one Context.
   */
  private void initialize(final ContextModule contextModuleParam) {
    this.contextProvider = v.a.a.a(new ContextProvider(contextModuleParam));
    this.appHelperProvider = v.a.a.a(new AppHelperProvider(contextModuleParam));
    this.fAuthProvider = v.a.a.a(new FAuthProvider(contextModuleParam));
    this.contentStoreProvider = v.a.a.a(new ContentStoreProvider(contextModuleParam));
    this.storageRefsProvider = v.a.a.a(new StorageRefsProvider(contextModuleParam));
    this.firebaseRepositoryProvider = v.a.a.a(new FirebaseRepositoryProvider(contextModuleParam));
    this.analyticsTrackerProvider = v.a.a.a(new AnalyticsTrackerProvider(contextModuleParam));
    this.fConfigProvider = v.a.a.a(new FConfigProvider(contextModuleParam));
    this.appDataProvider = v.a.a.a(new AppDataProvider(contextModuleParam));
    this.firebaseProvider = v.a.a.a(new FirebaseProvider(contextModuleParam));
    this.billingHelperProvider = v.a.a.a(new BillingHelperProvider(contextModuleParam));
    this.connectivityMonitorProvider = v.a.a.a(new ConnectivityMonitorProvider(contextModuleParam));
  }

  public Context getContext() {
    return contextProvider.get();
  }

  public AppData getAppData() {
    return appDataProvider.get();
  }

  public BillingHelper getBillingHelper() {
    return billingHelperProvider.get();
  }

  public FAuth getFAuth() {
    return fAuthProvider.get();
  }

  public FirebaseRepository getFRepository() {
    return firebaseRepositoryProvider.get();
  }

  public StorageRefs getFStorage() {
    return storageRefsProvider.get();
  }

  public AnalyticsTracker getFAnalytics() {
    return analyticsTrackerProvider.get();
  }

  /**
   * Returns the connectivity monitor supplied by connectivityMonitorProvider.
   */
  public ConnectivityMonitor getFDatabase() {
    return connectivityMonitorProvider.get();
  }

  public ContentStore getFContentStore() {
    return contentStoreProvider.get();
  }

  /**
   * Inner class, so it can only be created through an AppComponent instance. It supplies the
   * navigation controller given by its module.
   */
  public final class NavControllerComponent implements NavControllerHolder {
    public Provider<NavController> bindNavControllerProvider;

    public NavControllerComponent(NavControllerModule navControllerModuleParam) {
      this.bindNavControllerProvider = v.a.a.a(new NavControllerFactory(navControllerModuleParam));
    }

    @Override
    public NavController getNavController() {
      return bindNavControllerProvider.get();
    }
  }

  /**
   * One component per UserIdModule. The UserData it supplies is built for that module's user id.
   */
  public final class UserDataComponent implements UserDataHolder {
    public Provider<UserData> provideDataProvider;

    public UserDataComponent(UserIdModule userIdModuleParam) {
      this.provideDataProvider = v.a.a.a(new UserDataFactory(userIdModuleParam));
    }

    @Override
    public UserData getUserData() {
      return provideDataProvider.get();
    }
  }
}
