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
import androidx.viewpager2.widget.ViewPager2;

import app.binding.Layout;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.SnFeedFragment;

/**
 * Base binding for the feed screen with a pager and side buttons; the bottom margin guideline is
 * taken but not stored.
 */
public abstract class FeedBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageButton menuButton;
    public SnFeedFragment mFragment;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The root argument comes last, after the pager, so callers must keep this order.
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
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.menuButton = menuButton;
        this.viewPager = viewPager;
        this.root = root;
    }
    public abstract void setFragment(@Nullable SnFeedFragment Fragment);

    @NonNull
    public static FeedBinding inflate(@NonNull LayoutInflater inflater) {
        u.l.e defaultComponent = u.l.f.b;
        // Inflates without a parent or attaching; the caller adds the root view.
        return (FeedBinding) ViewDataBinding.i(inflater, Layout.fragment_sn_feed, null, false, defaultComponent);
    }
}
