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

import app.binding.Layout;
import app.shop.view.ShopViewModel;

import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

/**
 * Base type for the shop screen binding. The concrete subclass implements the setters and the
 * binding logic.
 */
public abstract class ShopFragmentBinding extends ViewDataBinding {

    public final TextView balanceText;

    public final TextView nameText;

    public final ConstraintLayout contentLayout;

    public final FrameLayout loadingContainer;

    public final ProgressBar loadingProgress;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView descriptionText;

    public final ShopItemBinding buyItem;

    public final TextView firstText;

    public final TextView secondText;

    public final ShopItemBinding secondItem;

    public final TextView thirdText;

    public final LinearLayout firstLayout;

    public final TextView fourthText;

    public final FrameLayout fourthFrame;

    public final ProgressBar fourthProgress;

    public final ShopItemBinding fourthItem;

    public final LinearLayout fifthLayout;

    public final TextView fifthText;

    public final ActionButtonBaseBinding topPanel;

    public final ShopItemBinding sixthItem;

    @Nullable
    public ShopViewModel viewModel;

    @Nullable
    public SnShopFragmentBase fragment;

    public static ShopFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // With a null parent and attachToParent false, the returned root is detached. The caller
        // adds it to a hierarchy.
        return inflateInternal(inflater, Layout.fragment_sn_shop, null, false, component);
    }

    /**
     * Fields are assigned by position, not by parameter name. The sixthProgress and sixthItem
     * arguments land in fourthProgress and fourthItem, and the last argument becomes sixthItem.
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
                               ShopItemBinding buyItem,
                               TextView firstText,
                               TextView secondText,
                               ShopItemBinding secondItem,
                               TextView thirdText,
                               LinearLayout firstLayout,
                               TextView firstSubText,
                               TextView fourthText,
                               FrameLayout fourthFrame,
                               ProgressBar sixthProgress,
                               ShopItemBinding sixthItem,
                               TextView fourthSubText,
                               LinearLayout fifthLayout,
                               Guideline bottomGuideline,
                               TextView fifthText,
                               ActionButtonBaseBinding topPanel,
                               ShopItemBinding shopItemBinding)
    {
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.loadingContainer = loadingContainer;
        this.loadingProgress = loadingProgress;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.buyItem = buyItem;
        // Each included binding is registered with this parent so it follows the parent's
        // lifecycle and rebinds. An include that is assigned without this call would not be
        // registered.
        this.setContainedBinding(this.buyItem);
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondItem = secondItem;
        this.setContainedBinding(this.secondItem);
        this.thirdText = thirdText;
        this.firstLayout = firstLayout;
        this.fourthText = fourthText;
        this.fourthFrame = fourthFrame;
        this.fourthProgress = sixthProgress;
        this.fourthItem = sixthItem;
        this.setContainedBinding(this.fourthItem);
        this.fifthLayout = fifthLayout;
        this.fifthText = fifthText;
        this.topPanel = topPanel;
        this.setContainedBinding(this.topPanel);
        this.sixthItem = shopItemBinding;
        this.setContainedBinding(this.sixthItem);
    }

    /**
     * Both setters accept null. The view model and fragment are optional until the screen sets
     * them.
     */
    public abstract void setViewModel(@Nullable ShopViewModel shopViewModel);

    public abstract void setFragment(@Nullable SnShopFragmentBase fragment);
}
