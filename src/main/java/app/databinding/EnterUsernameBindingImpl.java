/*
 * Connects the username-entry layout to an SnEnterUsernameFragmentBase and turns its back and
 * submit buttons into fragment calls. The constructor resolves a ten-slot view array and hands the
 * typed views to EnterUsernameBinding. It then creates listeners with source ids 1 and 2 and
 * schedules the first binding pass. Under the object lock, mDirtyFlags records a new fragment as
 * 0x1 and a full rebind as 0x2; executeBindings wires the listeners only for 0x2. onIndexClick
 * reads mFragment when a click arrives, calling submitUsername for id 2 and onReady for id 1.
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

import com.norvero.movee.R;
import app.ui.click.BindingClickListener;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameFragmentBase;

public class EnterUsernameBindingImpl extends EnterUsernameBinding implements BindingClickListener.ClickHandler {

    /**
     * Slot indexes for views found by id; the root, back button and submit button take slots 0 to
     * 2 through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.usernameField, 4);
        sViewsWithIds.put(R.id.errorIcon, 5);
        sViewsWithIds.put(R.id.usernameExistsError, 6);
        sViewsWithIds.put(R.id.block, 7);
        sViewsWithIds.put(R.id.topPanel, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;

    public EnterUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, one past the highest index 9; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private EnterUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow EnterUsernameBinding's parameter order, so the EditText from slot 4
        // comes last here.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (View) bindings[7]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[9]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[6]
            , (EditText) bindings[4]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback5 = new BindingClickListener(this, 1);
        mCallback6 = new BindingClickListener(this, 2);
        // Schedules the pass that attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; a dropped 0x1 costs nothing since only 0x2 is
                // tested.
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
    public void setFragment(@Nullable SnEnterUsernameFragmentBase Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only records the change; clicks fetch mFragment themselves, so no view needs
            // rebinding for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one lock so flags set during the update are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A fragment change alone (0x1) leaves the listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback5);
            this.submitButton.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onIndexClick(int sourceId , View callbackArg_0) {
        // One read of mFragment serves both the null check and the call; with no fragment the
        // click is ignored.
        SnEnterUsernameFragmentBase fragment = mFragment;

        switch(sourceId) {
            // Source id 2 is the submit button.
            case 2: {
                if (fragment != null) {
                    fragment.submitUsername();
                }
                break;
            }
            // The back button is handed to the fragment's onReady, not to a navigation pop.
            case 1: {
                if (fragment != null) {
                    fragment.onReady();
                }
                break;
            }
        }
    }
}
