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
import androidx.databinding.ViewDataBinding;

import app.main.core.BuildConfig;
import app.binding.Event;
import app.binding.Id;
import app.binding.Layout;
import app.binding.SingleLiveEvent;
import app.main.core.Skus;
import app.binding.StringResources;
import app.main.core.generated.callback.OnClickListener;
import app.main.core.ui.screens.shop.ShopViewModel;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.firebase.FConfig;
import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

/**
 * Binding for the subscription shop screen: a top panel, two app subscription cards and two single
 * subscription cards, each an included layout with its own binding.
 */
public class ShopSubscriptionBindingImpl extends ShopSubscriptionBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot table of 27 entries; the include indexes 3 to 7 and the id-only indexes 8 to 26 all
        // fall inside it.
        sIncludes = new ViewDataBinding.c(27);
        // The two cards inside slot 2 take indexes 6 and 7; index 6 becomes singleMonthlySub and 7
        // becomes singleAnnualSub in the constructor.
        sIncludes.a(2, new String[]{"element_subscription", "element_subscription"}, new int[]{6, 7}, new int[]{Layout.element_subscription, Layout.element_subscription});
        // The two cards inside slot 1 take indexes 4 and 5, which become monthlySub and annualSub.
        sIncludes.a(1, new String[]{"element_subscription", "element_subscription"}, new int[]{4, 5}, new int[]{Layout.element_subscription, Layout.element_subscription});
        sIncludes.a(0, new String[]{"element_top_panel"}, new int[]{3}, new int[]{Layout.element_top_panel});
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression get indexes 8 to 26, matching the bindings[]
        // casts in the constructor.
        sViewsWithIds.put(Id.start, 8);
        sViewsWithIds.put(Id.end, 9);
        sViewsWithIds.put(Id.appSubsTitle, 10);
        sViewsWithIds.put(Id.appSubExists, 11);
        sViewsWithIds.put(Id.singleSubExists, 12);
        sViewsWithIds.put(Id.appSubsLoading, 13);
        sViewsWithIds.put(Id.appSubsProgress, 14);
        sViewsWithIds.put(Id.singleSubsDescrLine1, 15);
        sViewsWithIds.put(Id.singleSubsDescrLine2, 16);
        sViewsWithIds.put(Id.shapicalX, 17);
        sViewsWithIds.put(Id.movee, 18);
        sViewsWithIds.put(Id.filterly, 19);
        sViewsWithIds.put(Id.glitchy, 20);
        sViewsWithIds.put(Id.texta, 21);
        sViewsWithIds.put(Id.abstracta, 22);
        sViewsWithIds.put(Id.singleSubsLoading, 23);
        sViewsWithIds.put(Id.singleSubsProgress, 24);
        sViewsWithIds.put(Id.star, 25);
        sViewsWithIds.put(Id.sixhands, 26);
    }

    /**
     * All bits set at start so the first check reports pending work; j() then narrows the value to
     * the full-rebind bit 0x80.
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

    public ShopSubscriptionBindingImpl(@Nullable u.l.e bindingComponent, @NonNull View root) {
        // The array size 27 must match the slot table, or the indexes used below would fall
        // outside it.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ShopSubscriptionBindingImpl(u.l.e bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor, not the index order; a
        // swapped index gives a cast failure or the wrong view.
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
        // Tags are cleared on the bound views so later lookups of the layout tag do not find them
        // again.
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.singleSubsLayout.setTag(null);
        // Lets the binding be found from its root view.
        root.setTag(u.l.j.a.dataBinding, this);
        // listeners
        mCallback99 = new OnClickListener(this, 1);
        // The ids given here are the sourceId values in _internalCallbackOnClick: 1 back, 2
        // monthly, 3 annual, 4 single monthly, 5 single annual.
        mCallback101 = new OnClickListener(this, 3);
        mCallback100 = new OnClickListener(this, 2);
        mCallback102 = new OnClickListener(this, 4);
        mCallback103 = new OnClickListener(this, 5);
        // Requests a full rebind so the titles and listeners are set in the first e().
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending variable bits are replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x80L;
        }
        topPanel.j();
        monthlySub.j();
        annualSub.j();
        singleMonthlySub.j();
        singleAnnualSub.j();
        o();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topPanel.h()) {
            return true;
        }
        if (monthlySub.h()) {
            return true;
        }
        if (annualSub.h()) {
            return true;
        }
        if (singleMonthlySub.h()) {
            return true;
        }
        if (singleAnnualSub.h()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable SnShopFragmentBase Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x20 marks the fragment as changed; e() reads no such bit, because the fragment
            // is only read when a click arrives.
            mDirtyFlags |= 0x20L;
        }
        b(5);
        super.o();
    }

    @Override
    public void setViewModel(@Nullable ShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 marks the view model as changed; like the fragment it is only read on
            // click.
            mDirtyFlags |= 0x40L;
        }
        b(13);
        super.o();
    }

    @Override
    public void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles and listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            monthlySub.setTitle(d_4.getResources().getString(StringResources.monthly));
            this.monthlySub.setOnClickListener(mCallback100);
            this.singleMonthlySub.setOnClickListener(mCallback102);
            this.singleAnnualSub.setOnClickListener(mCallback103);
            this.topPanel.setTitle(d_4.getResources().getString(StringResources.shop));
            this.topPanel.setOnClickListener(mCallback99);
            annualSub.setTitle(d_4.getResources().getString(StringResources.yearly));
            this.annualSub.setOnClickListener(mCallback101);
        }
        // The included bindings are run after the parent so they see the titles just set.
        topPanel.f();
        monthlySub.f();
        annualSub.f();
        singleMonthlySub.f();
        singleAnnualSub.f();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every fake purchase reports this one success status.
        Status status = Status.SUCCESS;

        switch(sourceId) {
            case 1: {
                SnShopFragmentBase fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackClick();
                }
                break;
            }
            case 2: {
                ShopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The return values of these Skus getters are discarded; the sku strings come
                    // from the literals below.
                    Skus.getMonthlySub();
                    d.h.c.t.g alternative = viewModel.config.getValue(FConfig.Param.ALTERNATIVE_SUBSCRIPTION);
                    String sku;
                    // The alternative subscription is chosen only when the remote config value is
                    // present and a() is true; a missing value falls back to the base sku.
                    if (alternative != null && alternative.a()) {
                        Skus.getMonthlySubAlt();
                        sku = "monthly_sub_alt";
                    } else {
                        sku = "monthly_sub";
                    }
                    if (BuildConfig.FAKE_SHOP) {
                        // fake shop: the subscription is reported as bought without billing
                        AppData appData = viewModel.appData;
                        appData.subscriptionId = sku;
                        // App subscriptions clear the single flag; cases 4 and 5 set it.
                        appData.singleSubscription = false;
                        appData.purchaseResult.k(new Event<>(status, Boolean.TRUE, null));
                    } else {
                        // A real purchase only posts purchase parameters; the billing flow is
                        // started by whatever observes purchaseFlow.
                        viewModel.purchaseFlow.k(viewModel.buildPurchaseParams(sku));
                    }
                }
                break;
            }
            case 3: {
                ShopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Skus.getAnnualSub();
                    d.h.c.t.g alternative = viewModel.config.getValue(FConfig.Param.ALTERNATIVE_SUBSCRIPTION);
                    String sku;
                    if (alternative != null && alternative.a()) {
                        Skus.getAnnualSubAlt();
                        sku = "annual_sub_alt";
                    } else {
                        sku = "annual_sub";
                    }
                    if (BuildConfig.FAKE_SHOP) {
                        AppData appData = viewModel.appData;
                        appData.subscriptionId = sku;
                        appData.singleSubscription = false;
                        appData.purchaseResult.k(new Event<>(status, Boolean.TRUE, null));
                    } else {
                        viewModel.purchaseFlow.k(viewModel.buildPurchaseParams(sku));
                    }
                }
                break;
            }
            case 4: {
                ShopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    if (BuildConfig.FAKE_SHOP) {
                        AppData appData = viewModel.appData;
                        Skus.getSingleMonthlySub();
                        appData.subscriptionId = "single_monthly_sub";
                        appData = viewModel.appData;
                        appData.singleSubscription = true;
                        appData.purchaseResult.k(new Event<>(status, Boolean.TRUE, null));
                    } else {
                        // Outside the fake shop, single subscriptions need a loaded profile; a
                        // missing event or missing data asks for login instead of buying.
                        Event<?> event = viewModel.userProfile.d();
                        if (event != null && event.data != null) {
                            SingleLiveEvent<d.b.a.a.f> purchaseFlow = viewModel.purchaseFlow;
                            Skus.getSingleMonthlySub();
                            purchaseFlow.k(viewModel.buildPurchaseParams("single_monthly_sub"));
                        } else {
                            viewModel.loginRequired.k(null);
                        }
                    }
                }
                break;
            }
            case 5: {
                ShopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    if (BuildConfig.FAKE_SHOP) {
                        AppData appData = viewModel.appData;
                        Skus.getSingleAnnualSub();
                        appData.subscriptionId = "single_annual_sub";
                        appData = viewModel.appData;
                        appData.singleSubscription = true;
                        appData.purchaseResult.k(new Event<>(status, Boolean.TRUE, null));
                    } else {
                        Event<?> event = viewModel.userProfile.d();
                        if (event != null && event.data != null) {
                            SingleLiveEvent<d.b.a.a.f> purchaseFlow = viewModel.purchaseFlow;
                            Skus.getSingleAnnualSub();
                            purchaseFlow.k(viewModel.buildPurchaseParams("single_annual_sub"));
                        } else {
                            viewModel.loginRequired.k(null);
                        }
                    }
                }
                break;
            }
        }
    }
}
