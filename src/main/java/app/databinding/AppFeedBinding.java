package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.Layout;
import com.norvero.sixhandssocialnetwork.ui.fragments.appFeed.AppFeedFragment;

/**
 * Feed layout with a toolbar (avatar, title, action button), a list inside swipe refresh, an empty
 * state and progress. Its only variable is the fragment.
 */
public abstract class AppFeedBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final TextView titleText;
    public final ImageButton actionButton;

    public final RecyclerView feedList;

    public final ImageView emptyIcon;
    public final TextView emptyText;
    public final ProgressBar progress;
    public final ConstraintLayout emptyLayout;
    public final View divider;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout toolbar;

    public AppFeedFragment fragment;

    /**
     * The argument order must match the generated subclass call. The postList parameter is stored
     * as feedList.
     */
    public AppFeedBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatar
            , TextView titleText
            , ImageButton actionButton
            , RecyclerView postList
            , ImageView emptyIcon
            , TextView emptyText
            , ProgressBar progress
            , ConstraintLayout emptyLayout
            , View divider
            , SwipeRefreshLayout refreshLayout
            , ConstraintLayout toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.feedList = postList;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.progress = progress;
        this.emptyLayout = emptyLayout;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(AppFeedFragment fragment);

    /**
     * Inflates with no parent and attach false, so the caller must add the root. The cast needs
     * the layout to produce an AppFeedBinding.
     */
    public static AppFeedBinding inflate(LayoutInflater inflater) {
        u.l.e component = u.l.f.b;
        return (AppFeedBinding)ViewDataBinding.inflateInternal(inflater, Layout.fragment_sn_app_feed, null, false, component);
    }

}
