/*
 * Base binding for the onboarding layout. It exposes the close button, page-indicator dots and
 * swipeable pager; the constructor also accepts the bottom guideline but does not keep it.
 * inflate() builds the view tree and the binding together.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;
import com.norvero.movee.ui.Dots;
import com.norvero.movee.ui.views.SwipableViewPager;

public abstract class OnboardingBinding extends ViewDataBinding {

    public final ImageButton mCloseButton;
    public final Dots mDots;
    public final SwipableViewPager mPager;

    public OnboardingBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline bottomPanelTop, ImageButton close, Dots dots, SwipableViewPager pages) {
        super(bindingComponent, root, localFieldCount);
        this.mCloseButton = close;
        this.mDots = dots;
        this.mPager = pages;
    }

    /**
     * Creates an unattached hierarchy, so the caller adds getRoot() to a container.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return (OnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.onboarding_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
