/*
 * Binds the save screen's layout and forwards four clickable views to the SnSaveFragmentBase held
 * in mFragment: back, save, the gallery option and the my-feed option. invalidateAll sets bit 0x2
 * and requests a rebind. executeBindings takes and clears the flags under the lock and attaches
 * all four listeners when that bit is set. Each click calls one fragment method and does nothing
 * while no fragment is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;
import app.ui.click.BindingClickListener;

import com.norvero.sixhandssocialnetwork.ui.fragments.saveBase.SnSaveFragmentBase;

public class FragmentSnSaveBinding extends SnSaveFragmentBinding implements BindingClickListener.ClickHandler {

    /**
     * Slots 5 to 16 come from this map. Slots 0 to 4, the root, back button, save button, gallery
     * option and my-feed option, are filled by mapBindings from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.left, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.preview, 8);
        sViewsWithIds.put(R.id.previewProgress, 9);
        sViewsWithIds.put(R.id.saveDestinations, 10);
        sViewsWithIds.put(R.id.saveToGallerySwitch, 11);
        sViewsWithIds.put(R.id.saveToMyFeedSwitch, 12);
        sViewsWithIds.put(R.id.saveProgressLayout, 13);
        sViewsWithIds.put(R.id.saveProgress, 14);
        sViewsWithIds.put(R.id.saveProgressTitle, 15);
        sViewsWithIds.put(R.id.saveProgressValue, 16);
    }
    public final ConstraintLayout rootLayout;
    /**
     * executeBindings attaches this listener to myFeedOption, and its id 4 leads to
     * onMyFeedOptionClick.
     */
    public final android.view.View.OnClickListener onRootClickListener;
    public final View.OnClickListener onSaveClickListener;
    public final View.OnClickListener onGalleryClickListener;
    public final View.OnClickListener onBackClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2, the only
     * bit executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    public FragmentSnSaveBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 17 slots, for the indices 0 to 16 that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout
    private FragmentSnSaveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 are the left and right guidelines and slot 5 is the top layout. The base
        // constructor stores none of these, and none of the save destinations, progress layout,
        // progress texts or switches.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (Guideline) bindings[6], (ImageView) bindings[8], (ProgressBar) bindings[9], (Guideline) bindings[7], (Button) bindings[2], (LinearLayout) bindings[10], (ProgressBar) bindings[14], (ConstraintLayout) bindings[13], (TextView) bindings[15], (TextView) bindings[16], (ConstraintLayout) bindings[3], (Switch) bindings[11], (ConstraintLayout) bindings[4], (Switch) bindings[12], (ConstraintLayout) bindings[5]);
        this.backButton.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.galleryOption.setTag(null);
        this.myFeedOption.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 to 4 select the back, save, gallery and my-feed branches of onIndexClick.
        this.onRootClickListener = new BindingClickListener(this, 4);
        this.onSaveClickListener = new BindingClickListener(this, 2);
        this.onGalleryClickListener = new BindingClickListener(this, 3);
        this.onBackClickListener = new BindingClickListener(this, 1);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit that another thread sets
            // while the listeners are attached is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.onBackClickListener);
            this.saveButton.setOnClickListener(this.onSaveClickListener);
            this.galleryOption.setOnClickListener(this.onGalleryClickListener);
            this.myFeedOption.setOnClickListener(this.onRootClickListener);
        }
    }

    @Override
    public void setFragment(SnSaveFragmentBase Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 records the new fragment, but executeBindings only acts on 0x2; clicks pick
            // up the new fragment because they read mFragment each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        SnSaveFragmentBase fragment;
        // Each branch calls one method on the current fragment; an unknown id or a null fragment
        // leaves the click without effect.
        switch (sourceId) {
            case 1:
                fragment = mFragment;
                if (fragment != null) {
                    fragment.navigateBack();
                }
                break;
            case 2:
                fragment = mFragment;
                if (fragment != null) {
                    fragment.onSaveRequested();
                }
                break;
            case 3:
                fragment = mFragment;
                if (fragment != null) {
                    fragment.onGalleryOptionClick();
                }
                break;
            case 4:
                fragment = mFragment;
                if (fragment != null) {
                    fragment.onMyFeedOptionClick();
                }
                break;
        }
    }
}
