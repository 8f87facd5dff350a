/*
 * Supplies one process-wide BillingHelper, built from the module's context and the subscription
 * and feature key lists in SubscriptionConfig.
 */
package d.a.a.di;

import android.content.Context;

import app.binding.SubscriptionConfig;

import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;

import java.util.ArrayList;

import javax.inject.Provider;

public final class BillingHelperProvider implements Provider<BillingHelper> {
  public final ContextModule module;

  public BillingHelperProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public BillingHelper get() {
    Context context = module.context;
    ArrayList<String> subs = SubscriptionConfig.subscriptionSkus;
    ArrayList<String> inapps = SubscriptionConfig.allFeatureKeys;
    // shared instance, created once under the companion's lock
    BillingHelper billingHelper = BillingHelper.instance;
    // The second read inside the lock catches a helper built by another thread while this one
    // waited. Once the static instance is set, it is returned for any module, and that module's
    // context and the current lists are ignored.
    if (billingHelper == null) {
      synchronized (BillingHelper.Companion) {
        billingHelper = BillingHelper.instance;
        if (billingHelper == null) {
          billingHelper = new BillingHelper(context, subs, inapps, null);
          BillingHelper.instance = billingHelper;
        }
      }
    }
    dagger.internal.Preconditions.checkNotNull(billingHelper, "Cannot return null from a non-@Nullable @Provides method");
    return billingHelper;
  }
}
