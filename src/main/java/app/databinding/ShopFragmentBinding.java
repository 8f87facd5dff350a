/*
 * Declares the abstract data-binding type for the shop screen. inflate builds it from the
 * fragment_sn_shop layout with the default binding component. The constructor stores the passed
 * views and five included bindings as public final fields, and it registers each included binding
 * with setContainedBinding so it belongs to this parent. The view model and fragment are held in
 * mViewModel and mFragment, which the abstract setters are declared to receive and the getters
 * read back.
 */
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;
import app.shop.view.ShopViewModel;

import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

public abstract class ShopFragmentBinding extends ViewDataBinding {

    public final TextView abstracta;

    public final TextView appSubExists;

    public final ConstraintLayout contentLayout;

    public final FrameLayout appSubsLoading;

    public final ProgressBar appSubsProgress;

    public final TextView appSubsTitle;

    public final TextView filterly;

    public final TextView glitchy;

    public final ProfileInfoBaseBinding monthly;

    public final TextView movee;

    public final TextView shapicalX;

    public final ProfileInfoBaseBinding singleMonthly;

    public final TextView singleSubExists;

    public final LinearLayout singleSubs;

    public final TextView singleSubsDescrLine2;

    public final FrameLayout singleSubsLoading;

    public final ProgressBar singleSubsProgress;

    public final ProfileInfoBaseBinding singleYearly;

    public final LinearLayout star;

    public final TextView texta;

    public final ActionButtonBaseBinding topPanel;

    public final ProfileInfoBaseBinding yearly;

    /**
     * Public and non-final. getViewModel returns whatever is stored here, which is null until
     * something assigns it.
     */
    @Nullable
    public ShopViewModel mViewModel;

    @Nullable
    public SnShopFragmentBase mFragment;

    /**
     * Inflates with no parent and attachToParent false, so the caller attaches the returned root
     * itself.
     */
    public static ShopFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, R.layout.fragment_sn_shop, null, false, component);
    }

    /**
     * Fields are assigned by position, not by parameter name. The sixthProgress and sixthItem
     * arguments land in singleSubsProgress and singleYearly, and the last argument becomes yearly.
     * Callers must pass views in this exact order.
     */
    public ShopFragmentBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               TextView balanceText,
                               TextView nameText,
                               ConstraintLayout contentLayout,
                               FrameLayout loadingContainer,
                               ProgressBar loadingProgress,
                               TextView subtitleText,
                               Guideline topGuideline,
                               TextView priceText,
                               TextView descriptionText,
                               ProfileInfoBaseBinding buyItem,
                               TextView firstText,
                               TextView secondText,
                               ProfileInfoBaseBinding secondItem,
                               TextView thirdText,
                               LinearLayout firstLayout,
                               TextView firstSubText,
                               TextView fourthText,
                               FrameLayout fourthFrame,
                               ProgressBar sixthProgress,
                               ProfileInfoBaseBinding sixthItem,
                               TextView fourthSubText,
                               LinearLayout fifthLayout,
                               Guideline bottomGuideline,
                               TextView fifthText,
                               ActionButtonBaseBinding topPanel,
                               ProfileInfoBaseBinding shopItemBinding)
    {
        super(bindingComponent, root, localFieldCount);
        // Field names do not follow the argument names: balanceText fills abstracta, nameText
        // fills appSubExists, priceText fills filterly, and descriptionText fills glitchy.
        this.abstracta = balanceText;
        this.appSubExists = nameText;
        this.contentLayout = contentLayout;
        this.appSubsLoading = loadingContainer;
        this.appSubsProgress = loadingProgress;
        this.appSubsTitle = subtitleText;
        this.filterly = priceText;
        this.glitchy = descriptionText;
        // buyItem becomes monthly. setContainedBinding follows each included binding as soon as it
        // is stored, registering it with this binding as its container, and the same is done for
        // singleMonthly, singleYearly, topPanel and yearly.
        this.monthly = buyItem;
        this.setContainedBinding(this.monthly);
        this.movee = firstText;
        this.shapicalX = secondText;
        this.singleMonthly = secondItem;
        this.setContainedBinding(this.singleMonthly);
        this.singleSubExists = thirdText;
        // firstLayout becomes singleSubs, and fourthText and fourthFrame become
        // singleSubsDescrLine2 and singleSubsLoading.
        this.singleSubs = firstLayout;
        this.singleSubsDescrLine2 = fourthText;
        this.singleSubsLoading = fourthFrame;
        this.singleSubsProgress = sixthProgress;
        this.singleYearly = sixthItem;
        this.setContainedBinding(this.singleYearly);
        this.star = fifthLayout;
        this.texta = fifthText;
        this.topPanel = topPanel;
        this.setContainedBinding(this.topPanel);
        this.yearly = shopItemBinding;
        this.setContainedBinding(this.yearly);
    }

    /**
     * Declared only. This class never writes mViewModel or mFragment itself, so both getters
     * return null until a concrete implementation or other code assigns the fields.
     */
    public abstract void setViewModel(@Nullable ShopViewModel shopViewModel);

    public abstract void setFragment(@Nullable SnShopFragmentBase fragment);

    /**
     * Plain field reads with no locking and no rebind.
     */
    @Nullable
    public ShopViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public SnShopFragmentBase getFragment() {
        return mFragment;
    }
}
