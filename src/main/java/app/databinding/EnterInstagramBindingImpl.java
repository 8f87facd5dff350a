/*
 * Connects the Instagram-name entry layout to its fragment and routes two button clicks to it. The
 * constructor resolves the inflated views into a ten-slot array and passes them to the superclass.
 * It then builds two click listeners with source ids 1 and 2 and requests a first binding pass.
 * mDirtyFlags holds pending work under the object lock: bit 0x1 marks a new fragment and bit 0x2 a
 * full rebind, and executeBindings acts only on 0x2. Clicks arrive in onIndexClick, which reads
 * mFragment at that moment, so the fragment may be set before or after the listeners are attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.norvero.movee.R;
import app.ui.click.BindingClickListener;
import androidx.databinding.DataBindingComponent;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName.SnEnterInstagramFragment;

public class EnterInstagramBindingImpl extends EnterInstagramFragmentBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps layout view ids to slot indexes in the array that mapBindings builds; slots 0 to 2
     * (root, back button, submit button) are found by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.instagramField, 4);
        sViewsWithIds.put(R.id.errorIcon, 5);
        sViewsWithIds.put(R.id.usernameExistsError, 6);
        sViewsWithIds.put(R.id.block, 7);
        sViewsWithIds.put(R.id.topPanel, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;

    public EnterInstagramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, one past the highest index 9; null means this layout includes no
        // other layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private EnterInstagramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, and the 0 says there
        // are no observable fields to watch.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (View) bindings[7]
            , (ImageView) bindings[5]
            , (EditText) bindings[4]
            , (ProgressBar) bindings[9]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[6]
            );
        // Binding tags are only needed while mapBindings scans the tree, so they are cleared once
        // the views are resolved.
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback7 = new BindingClickListener(this, 1);
        mCallback8 = new BindingClickListener(this, 2);
        // Schedules the pass that attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped; nothing is lost because
                // executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable SnEnterInstagramFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 only records the change; the click handler looks the fragment up itself, so
            // executeBindings has nothing to redo for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a flag set by another thread during
            // the view update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, and the constructor's invalidateAll
        // schedules one.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback7);
            this.submitButton.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void onIndexClick(int sourceId , View callbackArg_0) {
        // Taken once into a local so the null check and the call see the same fragment even if
        // setFragment runs in between; with no fragment a click does nothing.
        SnEnterInstagramFragment fragment = mFragment;

        switch(sourceId) {
            // Source id 2 is the submit button's listener.
            case 2: {
                if (fragment != null) {
                    fragment.submitInstagramName();
                }
                break;
            }
            // Source id 1 is the back button, which pops the fragment's full-screen navigation
            // back stack.
            case 1: {
                if (fragment != null) {
                    NavController fullScreenNC = fragment.fullScreenNC;
                    fullScreenNC.popBackStack();
                }
                break;
            }
        }
    }
}
