/*
 * Binds one profile content item. It maps its root FrameLayout, a video view and an image view,
 * and passes the latter two to ItemSnProfileContentBinding2. It binds no values, so mDirtyFlags
 * only tracks whether a rebind pass is pending: invalidateAll sets it and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.norvero.movee.R;

import com.yqritc.scalablevideoview.ScalableVideoView;

public class ItemSnProfileContentBinding extends ItemSnProfileContentBinding2 {

    /**
     * Slot 1 holds the video view and slot 2 the image view. The root is at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.videoContent, 1);
        sViewsWithIds.put(R.id.imageContent, 2);
    }

    public final FrameLayout rootFrame;

    public long mDirtyFlags = -1L;

    public ItemSnProfileContentBinding(DataBindingComponent bindingComponent,
            View root_) {
        // 3 slots: the root plus the two mapped views.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_,
                3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ItemSnProfileContentBinding(DataBindingComponent bindingComponent,
            View root_, Object[] bindings) {
        // The base takes the image first, so slot 2 is passed before slot 1.
        super(bindingComponent, root_,
                0, (ImageView) bindings[2],
                (ScalableVideoView) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no values to bind, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stays nonzero until the scheduled rebind runs executeBindings.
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
