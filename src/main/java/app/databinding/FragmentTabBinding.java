/*
 * Holds the six views of the feed tab layout in final fields, set once from the constructor. It
 * also offers inflate to build that layout with the default binding component. It has no binding
 * logic of its own; FragmentSnFeedTabBinding passes in the views from its mapped array.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvero.movee.R;

/**
 * Base binding for R.layout.fragment_sn_feed_tab. It holds the list, the status texts, the progress
 * views and the refresh layout.
 */
public abstract class FragmentTabBinding extends ViewDataBinding {

    /**
     * Parameters come in alphabetical order of view name. Subclasses must pass views in this
     * order, not in their slot order.
     */
    public FragmentTabBinding(Object bindingComponent,
            View root_, int localFieldCount, RecyclerView contentRV,
            TextView noInternetConnection, TextView noSubscriptions,
            ProgressBar progress, ConstraintLayout progressLayout,
            SwipeRefreshLayout swipeToRefresh) {
        super(bindingComponent, root_, localFieldCount);
        this.contentRV = contentRV;
        this.noInternetConnection = noInternetConnection;
        this.noSubscriptions = noSubscriptions;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.swipeToRefresh = swipeToRefresh;
    }

    public final RecyclerView contentRV;

    public final TextView noInternetConnection;

    public final TextView noSubscriptions;

    public final ProgressBar progress;

    public final ConstraintLayout progressLayout;

    public final SwipeRefreshLayout swipeToRefresh;

    public static FragmentTabBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and not attached. The cast succeeds only if the
        // layout's binding class extends this type.
        return (FragmentTabBinding) inflateInternal(inflater, R.layout.fragment_sn_feed_tab,
                    null, false, DataBindingUtil.getDefaultComponent());
    }

}
