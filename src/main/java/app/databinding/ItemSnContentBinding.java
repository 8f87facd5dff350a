/*
 * Binds one content item layout. The public constructor maps sixteen views, and the private one
 * passes fifteen of them to ItemSnContentBinding2 and keeps the root ConstraintLayout. No
 * listeners or values are set, so executeBindings only clears mDirtyFlags, and hasPendingBindings
 * reports whether that pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norvero.movee.R;

import com.yqritc.scalablevideoview.ScalableVideoView;

public class ItemSnContentBinding extends ItemSnContentBinding2 {

    /**
     * Gives the fifteen child views slots 1 to 15. The root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.videoContent, 2);
        sViewsWithIds.put(R.id.imageContent, 3);
        sViewsWithIds.put(R.id.contentControls, 4);
        sViewsWithIds.put(R.id.userBtn, 5);
        sViewsWithIds.put(R.id.avatarCV, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.avatarProgress, 8);
        sViewsWithIds.put(R.id.likeBtn, 9);
        sViewsWithIds.put(R.id.likeCount, 10);
        sViewsWithIds.put(R.id.shareBtn, 11);
        sViewsWithIds.put(R.id.appBtn, 12);
        sViewsWithIds.put(R.id.appCV, 13);
        sViewsWithIds.put(R.id.app, 14);
        sViewsWithIds.put(R.id.settingsBtn, 15);
    }

    public final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until invalidateAll and then executeBindings run.
     */
    public long mDirtyFlags = -1L;

    public ItemSnContentBinding(DataBindingComponent bindingComponent,
            View root_) {
        // 16 slots: the root at 0 and the fifteen table entries at 1 to 15.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_,
                16, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ItemSnContentBinding(DataBindingComponent bindingComponent,
            View root_, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot numbers. For example,
        // the first argument is slot 14, R.id.app, and the last is slot 2, R.id.videoContent. Each
        // cast must match the view type under that id in the table.
        super(bindingComponent, root_,
                0, (ImageView) bindings[14],
                (FrameLayout) bindings[12],
                (CardView) bindings[13],
                (ImageView) bindings[7],
                (CardView) bindings[6],
                (ProgressBar) bindings[8],
                (LinearLayout) bindings[4],
                (FrameLayout) bindings[1],
                (ImageView) bindings[3],
                (ImageButton) bindings[9],
                (TextView) bindings[10],
                (ImageButton) bindings[15],
                (ImageButton) bindings[11],
                (FrameLayout) bindings[5],
                (ScalableVideoView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the library find this binding from root_.
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bound values, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending and schedules it. The flags stay nonzero until it runs.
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
