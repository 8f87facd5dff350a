/*
 * Abstract binding for the app feed fragment layout. It keeps final references to the header,
 * list, empty-state, progress and refresh views that a concrete subclass hands to the constructor,
 * and a fragment reference that setFragment is meant to fill. The static inflate method asks the
 * data binding runtime to inflate fragment_sn_app_feed with the default binding component and
 * casts the binding it returns to this type.
 */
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

import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.appFeed.AppFeedFragment;

public abstract class AppFeedBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final TextView appName;
    public final ImageButton actionButton;

    public final RecyclerView contentRV;

    public final ImageView getItOnGPBtn;
    public final TextView noInternetConnection;
    public final ProgressBar progress;
    public final ConstraintLayout progressLayout;
    public final View divider;
    public final SwipeRefreshLayout swipeToRefresh;
    public final ConstraintLayout topPanel;

    /**
     * Nothing in this class assigns this field, so it stays null until a subclass or outside code
     * sets it.
     */
    public AppFeedFragment mFragment;

    /**
     * Parameter names differ from field names, so argument order decides which view each field
     * gets. For example, titleText is stored in appName, emptyIcon in getItOnGPBtn, emptyText in
     * noInternetConnection, emptyLayout in progressLayout and toolbar in topPanel.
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
        this.appName = titleText;
        this.actionButton = actionButton;
        this.contentRV = postList;
        this.getItOnGPBtn = emptyIcon;
        this.noInternetConnection = emptyText;
        this.progress = progress;
        this.progressLayout = emptyLayout;
        this.divider = divider;
        this.swipeToRefresh = refreshLayout;
        this.topPanel = toolbar;
    }

    public abstract void setFragment(AppFeedFragment fragment);

    public static AppFeedBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // A null parent with attach set to false means the caller must add the returned root view
        // to a container itself.
        return (AppFeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sn_app_feed, null, false, component);
    }

}
