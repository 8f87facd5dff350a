/*
 * Declares the views and the two variables of the purchase screen layout
 * (R.layout.fragment_onboarding_shop), and the generated subclass fills them from mapped slots.
 * The monthly, yearly and lifetime price entries are nested PriceBinding instances. Each is
 * registered as a contained binding, so this parent passes its rebinds and invalidations on to it.
 * The fragment and presenter fields are written only through the abstract setters, and
 * FragmentAldaRioBindingImpl reads them when a back or price click arrives.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvero.abstracta.ui.fragments.aldaRio.AldaRioFragment;
import com.norvero.movee.R;
import com.norvero.movee.ui.Dots;
import com.yqritc.scalablevideoview.ScalableVideoView;

import app.aldario.vm.AldaRioViewModel;

public abstract class FragmentAldaRioBinding extends ViewDataBinding {
    public final Dots bigVideoDots;
    public final ViewPager bigVideoPager;
    public final ImageView closeBigVideoButton;
    public final ImageButton backButton;
    /**
     * One of the three included price bindings; in the subclass this one is bound to slot 5.
     */
    public final PriceBinding lifetimeSubscription;
    public final ProgressBar lifetimeProgress;
    public final ScalableVideoView mainVideo;
    public final PriceBinding monthlySubscription;
    public final ProgressBar monthlySubProgress;
    public final RecyclerView storeItemsRecyclerView;
    public final ConstraintLayout rootLayout;
    public final PriceBinding yearlySubscription;
    public final ProgressBar yearlyProgress;

    /**
     * Both variables stay null until their setter is called; a click that arrives before then does
     * nothing.
     */
    public AldaRioFragment fragment;
    public AldaRioViewModel presenter;

    /**
     * The parameter order must match the slot-indexed argument list in FragmentAldaRioBindingImpl,
     * because each PriceBinding and ProgressBar is placed purely by position.
     */
    public FragmentAldaRioBinding(Object object, View view, int n, Dots dots, ViewPager viewPager, ImageView imageView, ImageButton imageButton, AppCompatTextView appCompatTextView, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline8, PriceBinding priceBinding, ProgressBar progressBar, ScalableVideoView scalableVideoView, PriceBinding priceBinding2, ProgressBar progressBar2, Guideline guideline7, RecyclerView recyclerView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView2, PriceBinding priceBinding3, ProgressBar progressBar3) {
        super(object, view, n);
        this.bigVideoDots = dots;
        this.bigVideoPager = viewPager;
        this.closeBigVideoButton = imageView;
        this.backButton = imageButton;
        this.lifetimeSubscription = (PriceBinding) priceBinding;
        // Each non-null price binding gets this parent as its containing binding; a null one is skipped
        // rather than throwing.
        if (priceBinding != null) {
            setContainedBinding(priceBinding);
        }
        this.lifetimeProgress = progressBar;
        this.mainVideo = scalableVideoView;
        this.monthlySubscription = (PriceBinding) priceBinding2;
        if (priceBinding2 != null) {
            setContainedBinding(priceBinding2);
        }
        this.monthlySubProgress = progressBar2;
        this.storeItemsRecyclerView = recyclerView;
        this.rootLayout = constraintLayout;
        this.yearlySubscription = (PriceBinding) priceBinding3;
        if (priceBinding3 != null) {
            setContainedBinding(priceBinding3);
        }
        this.yearlyProgress = progressBar3;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root of the
     * returned binding to a view itself.
     */
    public static FragmentAldaRioBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentAldaRioBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_onboarding_shop, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation stores the fragment and requests a rebind; the value is used only when
     * the back button is clicked.
     */
    public abstract void setFragment(AldaRioFragment shopFragment);

    public abstract void setPresenter(AldaRioViewModel shopViewModel);
}
