package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.shop.view.ShopViewModel;

import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

/**
 * Base binding of fragment_sn_shop (bound by ShopSubscriptionBindingImpl); fields are the layout's
 * view ids, in the order the impl hands them in.
 */
public abstract class FragmentSnShopBinding extends ViewDataBinding {

    public final TextView abstracta;
    public final TextView appSubExists;
    public final ConstraintLayout appSubs;
    public final FrameLayout appSubsLoading;
    public final ProgressBar appSubsProgress;
    public final TextView appSubsTitle;
    public final Guideline end;
    public final TextView filterly;
    public final TextView glitchy;
    public final ProfileInfoBaseBinding monthly;
    public final TextView movee;
    public final TextView shapicalX;
    public final ProfileInfoBaseBinding singleMonthly;
    public final TextView singleSubExists;
    public final LinearLayout singleSubs;
    public final TextView singleSubsDescrLine1;
    public final TextView singleSubsDescrLine2;
    public final FrameLayout singleSubsLoading;
    public final ProgressBar singleSubsProgress;
    public final ProfileInfoBaseBinding singleYearly;
    public final TextView sixhands;
    public final LinearLayout star;
    public final Guideline start;
    public final TextView texta;
    public final ActionButtonBaseBinding topPanel;
    public final ProfileInfoBaseBinding yearly;

    @Nullable
    protected SnShopFragmentBase mFragment;

    @Nullable
    protected ShopViewModel mViewModel;

    protected FragmentSnShopBinding(Object bindingComponent, View root, int localFieldCount,
            TextView abstracta, TextView appSubExists, ConstraintLayout appSubs, FrameLayout appSubsLoading,
            ProgressBar appSubsProgress, TextView appSubsTitle, Guideline end, TextView filterly, TextView glitchy,
            ProfileInfoBaseBinding monthly, TextView movee, TextView shapicalX, ProfileInfoBaseBinding singleMonthly,
            TextView singleSubExists, LinearLayout singleSubs, TextView singleSubsDescrLine1,
            TextView singleSubsDescrLine2, FrameLayout singleSubsLoading, ProgressBar singleSubsProgress,
            ProfileInfoBaseBinding singleYearly, TextView sixhands, LinearLayout star, Guideline start, TextView texta,
            ActionButtonBaseBinding topPanel, ProfileInfoBaseBinding yearly) {
        super(bindingComponent, root, localFieldCount);
        this.abstracta = abstracta;
        this.appSubExists = appSubExists;
        this.appSubs = appSubs;
        this.appSubsLoading = appSubsLoading;
        this.appSubsProgress = appSubsProgress;
        this.appSubsTitle = appSubsTitle;
        this.end = end;
        this.filterly = filterly;
        this.glitchy = glitchy;
        this.monthly = monthly;
        setContainedBinding(monthly);
        this.movee = movee;
        this.shapicalX = shapicalX;
        this.singleMonthly = singleMonthly;
        setContainedBinding(singleMonthly);
        this.singleSubExists = singleSubExists;
        this.singleSubs = singleSubs;
        this.singleSubsDescrLine1 = singleSubsDescrLine1;
        this.singleSubsDescrLine2 = singleSubsDescrLine2;
        this.singleSubsLoading = singleSubsLoading;
        this.singleSubsProgress = singleSubsProgress;
        this.singleYearly = singleYearly;
        setContainedBinding(singleYearly);
        this.sixhands = sixhands;
        this.star = star;
        this.start = start;
        this.texta = texta;
        this.topPanel = topPanel;
        setContainedBinding(topPanel);
        this.yearly = yearly;
        setContainedBinding(yearly);
    }

    public abstract void setFragment(@Nullable SnShopFragmentBase fragment);

    public abstract void setViewModel(@Nullable ShopViewModel viewModel);

    @Nullable
    public SnShopFragmentBase getFragment() {
        return mFragment;
    }

    @Nullable
    public ShopViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentSnShopBinding inflate(LayoutInflater inflater) {
        return (FragmentSnShopBinding) inflateInternal(inflater, R.layout.fragment_sn_shop, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
