/*
 * Binds the loading layout by mapping its root, progress bar and no-connection text, and hands the
 * latter two to SnLoadingBinding. No listeners or values are bound. mDirtyFlags only tracks
 * whether a pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norvero.movee.R;

public class FragmentSnLoadingBinding extends SnLoadingBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentSnLoadingBinding(DataBindingComponent bindingComponent, View root_) {
        // 3 slots: 0 is the root, 1 the progress bar and 2 the no-connection text, per the static
        // table.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_,
                3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentSnLoadingBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The base takes the text first and then the progress bar, so slot 2 is passed before slot
        // 1.
        super(bindingComponent, root_,
                0, (TextView) bindings[2],
                (ProgressBar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.noInternetConnection, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bindings to run, so the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays nonzero until the scheduled rebind runs executeBindings.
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
