/*
 * Returns the BillingHelper stored in BillingHelper.instance. On first use it creates the helper
 * from the module's activity and the subscription and in-app id lists in Consts. Creation checks
 * instance, locks on BillingHelper.Companion, then checks again, so callers that waited on the
 * lock reuse the helper rather than building another.
 */
package app.injection;

import androidx.fragment.app.FragmentActivity;

import com.norvero.movee.utils.Consts;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;

/**
 * Provides the process-wide helper stored in BillingHelper.instance.
 */
public final class GmsBillingHelperProvider implements Provider<BillingHelper> {
    public final FragmentModule module;
    public GmsBillingHelperProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
    @Override
    public BillingHelper get() {
        FragmentModule fragmentModule = this.module;
        // A null module throws NullPointerException before any list is built.
        if (fragmentModule == null) {
            throw null;
        }
        BillingHelper.Companion companion = BillingHelper.Companion;
        FragmentActivity appContext = fragmentModule.activity;
        // Arrays.asList wraps the arrays as fixed-size lists. They are built before the instance
        // check, so calls that reuse an existing helper still build them.
        List subs = Arrays.asList(Consts.SUBSCRIPTION_IDS);
        List inapps = Arrays.asList(Consts.IN_APP_IDS);
        // These checks follow Kotlin's parameter checks: checkNotNullParameter throws for a null
        // value, and throw null raises NullPointerException if it returns.
        if (appContext == null) {
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            throw null;
        }
        if (subs == null) {
            Intrinsics.checkNotNullParameter(subs, "subs");
            throw null;
        }
        if (inapps == null) {
            Intrinsics.checkNotNullParameter(inapps, "inapps");
            throw null;
        }
        // Shared instance, created once under the companion's lock
        BillingHelper provideGmsBillingHelper = BillingHelper.instance;
        if (provideGmsBillingHelper == null) {
            synchronized (companion) {
                // Re-read under the lock: a caller that blocked while another thread created the
                // helper sees it here and skips creation.
                provideGmsBillingHelper = BillingHelper.instance;
                if (provideGmsBillingHelper == null) {
                    // Only the first caller's activity and lists reach the helper. Later callers
                    // get that same helper whatever their own module holds.
                    provideGmsBillingHelper = new BillingHelper(appContext, subs, inapps, null);
                    BillingHelper.instance = provideGmsBillingHelper;
                }
            }
        }
        dagger.internal.Preconditions.checkNotNull(provideGmsBillingHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideGmsBillingHelper;
    }
}
