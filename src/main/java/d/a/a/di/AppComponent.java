/*
 * Holds the app-wide objects built from one ContextModule. Each provider is set up once in the
 * constructor and wrapped in DoubleCheck, so each getter creates its object on first call and
 * returns that same instance for the life of this component. The two inner classes add separate
 * scopes for a NavController and for one user's UserData. Because they are inner classes, they can
 * only be created through an existing AppComponent.
 */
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

import com.danikula.videocache.HttpProxyCacheServer;
import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;
import com.norvero.sixhandssocialnetwork.firebase.FConfig;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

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

  public Provider<HttpProxyCacheServer> firebaseProvider;

  public Provider<BillingHelper> billingHelperProvider;

  public Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public AppComponent(ContextModule contextModuleParam) {
    initialize(contextModuleParam);

  }

  /**
   * Every provider receives the same module, so all objects here share one Context. DoubleCheck
   * memoizes the first get under a lock, so each object is created only once, even when several
   * threads ask at the same time.
   */
  private void initialize(final ContextModule contextModuleParam) {
    this.contextProvider = DoubleCheck.provider(new ContextProvider(contextModuleParam));
    this.appHelperProvider = DoubleCheck.provider(new AppHelperProvider(contextModuleParam));
    this.fAuthProvider = DoubleCheck.provider(new FAuthProvider(contextModuleParam));
    this.contentStoreProvider = DoubleCheck.provider(new ContentStoreProvider(contextModuleParam));
    this.storageRefsProvider = DoubleCheck.provider(new StorageRefsProvider(contextModuleParam));
    this.firebaseRepositoryProvider = DoubleCheck.provider(new FirebaseRepositoryProvider(contextModuleParam));
    this.analyticsTrackerProvider = DoubleCheck.provider(new AnalyticsTrackerProvider(contextModuleParam));
    this.fConfigProvider = DoubleCheck.provider(new FConfigProvider(contextModuleParam));
    this.appDataProvider = DoubleCheck.provider(new AppDataProvider(contextModuleParam));
    this.firebaseProvider = DoubleCheck.provider(new FirebaseProvider(contextModuleParam));
    this.billingHelperProvider = DoubleCheck.provider(new BillingHelperProvider(contextModuleParam));
    this.connectivityMonitorProvider = DoubleCheck.provider(new ConnectivityMonitorProvider(contextModuleParam));
  }

  /**
   * Returns the module's context itself; the first call throws NullPointerException if the module
   * was built with a null context.
   */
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
   * Returns the single ConnectivityMonitor held by this component.
   */
  public ConnectivityMonitor getFDatabase() {
    return connectivityMonitorProvider.get();
  }

  public ContentStore getFContentStore() {
    return contentStoreProvider.get();
  }

  /**
   * Scope for one NavController. Its provider memoizes the first controller taken from the module,
   * so each controller needs its own instance of this class.
   */
  public final class NavControllerComponent implements NavControllerHolder {
    public Provider<NavController> bindNavControllerProvider;

    public NavControllerComponent(NavControllerModule navControllerModuleParam) {
      this.bindNavControllerProvider = DoubleCheck.provider(new NavControllerFactory(navControllerModuleParam));
    }

    @Override
    public NavController getNavController() {
      return bindNavControllerProvider.get();
    }
  }

  /**
   * Scope for one user. The first getUserData builds UserData from the module's user id and later
   * calls reuse it, so another user needs a new component.
   */
  public final class UserDataComponent implements UserDataHolder {
    public Provider<UserData> provideDataProvider;

    public UserDataComponent(UserIdModule userIdModuleParam) {
      this.provideDataProvider = DoubleCheck.provider(new UserDataFactory(userIdModuleParam));
    }

    @Override
    public UserData getUserData() {
      return provideDataProvider.get();
    }
  }
}
