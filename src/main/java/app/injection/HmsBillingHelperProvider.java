/*
 * Returns the existing HMSBillingHelper.instance and does not create one.
 */
package app.injection;

import javax.inject.Provider;

import norvero.com.hueme.HMSBillingHelper;

public final class HmsBillingHelperProvider implements Provider<HMSBillingHelper> {
    public final FragmentModule module;
    @Override
    public HMSBillingHelper get() {
        if (this.module == null) {
            throw null;
        }
        HMSBillingHelper provideHmsBillingHelper = HMSBillingHelper.instance;
        // If instance has not been set before the first getHmsBillingHelper call, this throws
        // NullPointerException. A null module fails earlier in the same way.
        dagger.internal.Preconditions.checkNotNull(provideHmsBillingHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideHmsBillingHelper;
    }
    public HmsBillingHelperProvider(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }
}
