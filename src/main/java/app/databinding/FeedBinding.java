/*
 * Holds typed references to the feed screen's two buttons, menu button, pager and layout, plus a
 * fragment slot that a subclass sets through setFragment. inflate builds a FragmentSnFeedBinding
 * from the fragment_sn_feed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.SnFeedFragment;

public abstract class FeedBinding extends ViewDataBinding {
    @NonNull
    public final Button mLeftButton;
    @NonNull
    public final Button mRightButton;
    /**
     * Comes from the root constructor parameter, a ConstraintLayout passed separately from the
     * _root view given to ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final ImageButton menuButton;
    public SnFeedFragment mFragment;
    @NonNull
    public final ViewPager2 mViewPager;

    /**
     * bottomMargin is accepted but not kept in any field.
     */
    public FeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline bottomMargin
        , Button leftButton
        , Button rightButton
        , ImageButton menuButton
        , ViewPager2 viewPager
        , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLeftButton = leftButton;
        this.mRightButton = rightButton;
        this.menuButton = menuButton;
        this.mViewPager = viewPager;
        this.mRoot = root;
    }
    public abstract void setFragment(@Nullable SnFeedFragment Fragment);

    @NonNull
    public static FragmentSnFeedBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflated with no parent and not attached, so the returned binding's root still has to be
        // added to a container.
        return new FragmentSnFeedBinding(defaultComponent, inflater.inflate(R.layout.fragment_sn_feed, null, false));
    }
}
