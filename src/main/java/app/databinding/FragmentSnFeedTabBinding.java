/*
 * Binds the feed tab layout by mapping seven views of root_ and passing six of them to
 * FragmentTabBinding, keeping the root ConstraintLayout here. It sets no listeners or values.
 * executeBindings only clears mDirtyFlags, so the flag just records whether a rebind pass is still
 * due, which hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvero.movee.R;

public class FragmentSnFeedTabBinding extends FragmentTabBinding {

    /**
     * Gives the six named views array slots 1 to 6. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentSnFeedTabBinding(DataBindingComponent bindingComponent,
            View root_) {
        // 7 is the array size: the root plus the six mapped views.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_,
                7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentSnFeedTabBinding(DataBindingComponent bindingComponent,
            View root_, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order. For
        // example, the RecyclerView comes from slot 2 and the SwipeRefreshLayout from slot 1.
        super(bindingComponent, root_,
                0, (RecyclerView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ProgressBar) bindings[4],
                (ConstraintLayout) bindings[3],
                (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.swipeToRefresh, 1);
        sViewsWithIds.put(R.id.contentRV, 2);
        sViewsWithIds.put(R.id.progressLayout, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.noInternetConnection, 5);
        sViewsWithIds.put(R.id.noSubscriptions, 6);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no values to push into the views, so a binding pass only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until the rebind that requestRebind
            // schedules runs executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
