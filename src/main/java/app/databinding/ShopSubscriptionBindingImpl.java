/*
 * Binds the subscription shop layout to a shop fragment and a ShopViewModel, and turns five button
 * clicks into purchases or navigation. The constructor resolves 27 slots, five of them included
 * layouts: a top panel and four subscription elements. It passes these to ShopFragmentBinding,
 * creates listeners with source ids 1 to 5 and schedules the first pass. mDirtyFlags tracks a new
 * fragment as 0x20, a new view model as 0x40 and a full rebind as 0x80. Only 0x80 makes
 * executeBindings set labels and listeners, while the included bindings are flushed on every pass.
 * _internalCallbackOnClick sends id 1 to the fragment and ids 2 to 5 to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BuildConfig;
import app.binding.Event;
import app.binding.SingleLiveEvent;
import app.binding.SubscriptionConfig;
import app.binding.StringResources;
import app.main.core.generated.callback.OnClickListener;
import app.shop.view.ShopViewModel;
import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.firebase.FConfig;
import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

public class ShopSubscriptionBindingImpl extends ShopFragmentBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each setIncludes names a parent slot, the included layouts and the slots they fill: slot
        // 0 holds the top panel at 3, slot 1 two subscription elements at 4 and 5, and slot 2 two
        // more at 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, new String[]{"element_subscription", "element_subscription"}, new int[]{6, 7}, new int[]{R.layout.element_subscription, R.layout.element_subscription});
        sIncludes.setIncludes(1, new String[]{"element_subscription", "element_subscription"}, new int[]{4, 5}, new int[]{R.layout.element_subscription, R.layout.element_subscription});
        sIncludes.setIncludes(0, new String[]{"element_top_panel"}, new int[]{3}, new int[]{R.layout.element_top_panel});
        // Views without binding tags are found by id into slots 8 to 26; slots 0 to 7 come from
        // tags and the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start, 8);
        sViewsWithIds.put(R.id.end, 9);
        sViewsWithIds.put(R.id.appSubsTitle, 10);
        sViewsWithIds.put(R.id.appSubExists, 11);
        sViewsWithIds.put(R.id.singleSubExists, 12);
        sViewsWithIds.put(R.id.appSubsLoading, 13);
        sViewsWithIds.put(R.id.appSubsProgress, 14);
        sViewsWithIds.put(R.id.singleSubsDescrLine1, 15);
        sViewsWithIds.put(R.id.singleSubsDescrLine2, 16);
        sViewsWithIds.put(R.id.shapicalX, 17);
        sViewsWithIds.put(R.id.movee, 18);
        sViewsWithIds.put(R.id.filterly, 19);
        sViewsWithIds.put(R.id.glitchy, 20);
        sViewsWithIds.put(R.id.texta, 21);
        sViewsWithIds.put(R.id.abstracta, 22);
        sViewsWithIds.put(R.id.singleSubsLoading, 23);
        sViewsWithIds.put(R.id.singleSubsProgress, 24);
        sViewsWithIds.put(R.id.star, 25);
        sViewsWithIds.put(R.id.sixhands, 26);
    }

    /**
     * Starts fully set; the constructor's invalidateAll reduces it to 0x80.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback99;
    public final View.OnClickListener mCallback101;
    public final View.OnClickListener mCallback100;
    public final View.OnClickListener mCallback102;
    public final View.OnClickListener mCallback103;

    public ShopSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 matches the IncludedLayouts size, one past the highest slot 26.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ShopSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local observable field count handed to ViewDataBinding; the argument order
        // follows the superclass parameters, not slot order.
        super(bindingComponent, root, 5
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[13]
            , (ProgressBar) bindings[14]
            , (TextView) bindings[10]
            , (Guideline) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (ElementSubscriptionBinding) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (ElementSubscriptionBinding) bindings[6]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (FrameLayout) bindings[23]
            , (ProgressBar) bindings[24]
            , (ElementSubscriptionBinding) bindings[7]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[25]
            , (Guideline) bindings[8]
            , (TextView) bindings[21]
            , (ElementTopPanelBinding) bindings[3]
            , (ElementSubscriptionBinding) bindings[5]);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.singleSubs.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback99 = new OnClickListener(this, 1);
        mCallback101 = new OnClickListener(this, 3);
        mCallback100 = new OnClickListener(this, 2);
        mCallback102 = new OnClickListener(this, 4);
        mCallback103 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating this binding also invalidates every included binding, so each
                // redoes its own work on the next pass.
                mDirtyFlags = 0x80L;
        }
        topPanel.invalidateAll();
        monthly.invalidateAll();
        yearly.invalidateAll();
        singleMonthly.invalidateAll();
        singleYearly.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one.
        if (topPanel.hasPendingBindings()) {
            return true;
        }
        if (monthly.hasPendingBindings()) {
            return true;
        }
        if (yearly.hasPendingBindings()) {
            return true;
        }
        if (singleMonthly.hasPendingBindings()) {
            return true;
        }
        if (singleYearly.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable SnShopFragmentBase Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x20 only records the change; the click handler reads mFragment itself.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 likewise only records the change; clicks read mViewModel when they happen.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // On a full rebind the two periodic plans get their captions from StringResources, the top
        // panel gets its label, and each element gets its listener; the single plans get listeners
        // but no caption.
        if ((dirtyFlags & 0x80L) != 0) {
            monthly.setBio(mRoot.getResources().getString(StringResources.monthly));
            this.monthly.setClickListener(mCallback100);
            this.singleMonthly.setClickListener(mCallback102);
            this.singleYearly.setClickListener(mCallback103);
            this.topPanel.setLabel(mRoot.getResources().getString(StringResources.shop));
            this.topPanel.setClickListener(mCallback99);
            yearly.setBio(mRoot.getResources().getString(StringResources.yearly));
            this.yearly.setClickListener(mCallback101);
        }
        // Runs on every pass, not just on 0x80, so pending changes inside an included binding are
        // applied too.
        executeBindingsOn(topPanel);
        executeBindingsOn(monthly);
        executeBindingsOn(yearly);
        executeBindingsOn(singleMonthly);
        executeBindingsOn(singleYearly);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every simulated purchase below reports this SUCCESS status.
        Status status = Status.SUCCESS;

        switch(sourceId) {
            case 1: {
                // Back in the top panel is left to the fragment; nothing happens without one.
                SnShopFragmentBase fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackClick();
                }
                break;
            }
            case 2: {
                ShopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    SubscriptionConfig.getMonthlySku();
                    // The ALTERNATIVE_SUBSCRIPTION remote-config value picks the product: a
                    // present value reading true gives "monthly_sub_alt", a missing or false one
                    // gives "monthly_sub".
                    com.google.firebase.remoteconfig.FirebaseRemoteConfigValue alternative = viewModel.remoteConfig.getParamValue(FConfig.Param.ALTERNATIVE_SUBSCRIPTION);
                    String sku;
                    if (alternative != null && alternative.asBoolean()) {
                        SubscriptionConfig.getMonthlyAltSku();
                        sku = "monthly_sub_alt";
                    } else {
                        sku = "monthly_sub";
                    }
                    // With FAKE_SHOP the product is written to AppData as a non-single
                    // subscription and a paid event carrying Boolean.TRUE is posted; otherwise
                    // buildFlowParams(sku) is posted to purchaseRequests for its observers.
                    if (BuildConfig.FAKE_SHOP) {
                        // fake shop: the subscription is reported as bought without billing
                        AppData appData = viewModel.appData;
                        appData.subscriptionId = sku;
                        appData.singleSubscription = false;
                        appData.paidStatusLiveData.setValue(new Event<>(status, Boolean.TRUE, null));
                    } else {
                        viewModel.purchaseRequests.setValue(viewModel.buildFlowParams(sku));
                    }
                }
                break;
            }
            // Yearly mirrors the monthly case with "annual_sub_alt" and "annual_sub", decided by
            // the same remote-config flag.
            case 3: {
                ShopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    SubscriptionConfig.getAnnualSku();
                    com.google.firebase.remoteconfig.FirebaseRemoteConfigValue alternative = viewModel.remoteConfig.getParamValue(FConfig.Param.ALTERNATIVE_SUBSCRIPTION);
                    String sku;
                    if (alternative != null && alternative.asBoolean()) {
                        SubscriptionConfig.getAnnualAltSku();
                        sku = "annual_sub_alt";
                    } else {
                        sku = "annual_sub";
                    }
                    if (BuildConfig.FAKE_SHOP) {
                        AppData appData = viewModel.appData;
                        appData.subscriptionId = sku;
                        appData.singleSubscription = false;
                        appData.paidStatusLiveData.setValue(new Event<>(status, Boolean.TRUE, null));
                    } else {
                        viewModel.purchaseRequests.setValue(viewModel.buildFlowParams(sku));
                    }
                }
                break;
            }
            // The single plans skip the remote-config check and use one fixed product id; the fake
            // path marks singleSubscription true.
            case 4: {
                ShopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    if (BuildConfig.FAKE_SHOP) {
                        AppData appData = viewModel.appData;
                        SubscriptionConfig.getSingleMonthlySku();
                        appData.subscriptionId = "single_monthly_sub";
                        appData = viewModel.appData;
                        appData.singleSubscription = true;
                        appData.paidStatusLiveData.setValue(new Event<>(status, Boolean.TRUE, null));
                    } else {
                        // In real mode a purchase starts only if userResult holds an event with
                        // non-null data; otherwise a null message is posted to messages instead of
                        // a billing request.
                        Event<?> event = viewModel.userResult.getValue();
                        if (event != null && event.data != null) {
                            SingleLiveEvent<com.android.billingclient.api.BillingFlowParams> purchaseFlow = viewModel.purchaseRequests;
                            SubscriptionConfig.getSingleMonthlySku();
                            purchaseFlow.setValue(viewModel.buildFlowParams("single_monthly_sub"));
                        } else {
                            viewModel.messages.setValue(null);
                        }
                    }
                }
                break;
            }
            // Single annual follows the single monthly case with "single_annual_sub".
            case 5: {
                ShopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    if (BuildConfig.FAKE_SHOP) {
                        AppData appData = viewModel.appData;
                        SubscriptionConfig.getSingleAnnualSku();
                        appData.subscriptionId = "single_annual_sub";
                        appData = viewModel.appData;
                        appData.singleSubscription = true;
                        appData.paidStatusLiveData.setValue(new Event<>(status, Boolean.TRUE, null));
                    } else {
                        Event<?> event = viewModel.userResult.getValue();
                        if (event != null && event.data != null) {
                            SingleLiveEvent<com.android.billingclient.api.BillingFlowParams> purchaseFlow = viewModel.purchaseRequests;
                            SubscriptionConfig.getSingleAnnualSku();
                            purchaseFlow.setValue(viewModel.buildFlowParams("single_annual_sub"));
                        } else {
                            viewModel.messages.setValue(null);
                        }
                    }
                }
                break;
            }
        }
    }
}
