/*
 * Binds the user-feed layout to an SnUserFeedFragment and makes its back button pop the fragment's
 * full-screen navigation back stack. The constructor resolves six slots, including the
 * content-settings layout included at slot 2, and hands them to UserFeedBinding with one local
 * field. It then creates the back-button listener and schedules the first pass. mDirtyFlags marks
 * a new fragment as 0x2 and a full rebind as 0x4; only 0x4 attaches the listener, and the included
 * binding is flushed on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import app.main.core.generated.callback.OnClickListener;
import com.norvero.sixhandssocialnetwork.ui.fragments.userFeed.SnUserFeedFragment;

public class UserFeedBindingImpl extends UserFeedBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0 includes element_content_settings as slot 2, the back button at
        // 1 is found by its tag, and the rest by id at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"element_content_settings"}, new int[]{2}, new int[]{R.layout.element_content_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentRV, 3);
        sViewsWithIds.put(R.id.contentProgressLayout, 4);
        sViewsWithIds.put(R.id.contentProgress, 5);
    }

    /**
     * All bits set until invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback38;

    public UserFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local observable field count; the arguments follow UserFeedBinding's parameter
        // order.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (ProgressBar) bindings[5]
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (DeleteButtonBinding) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated with this one so it rebinds on the same pass.
        contentSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (contentSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable SnUserFeedFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 just records the change; clicks read mFragment themselves.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the back listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback38);
        }
        // Runs on every pass so the included binding applies its own pending changes.
        executeBindingsOn(contentSettings);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // only the back button is bound, so the source id is not checked
        SnUserFeedFragment fragment = mFragment;
        // mFragment is read once so the check and the use see the same fragment; without one the
        // click does nothing.
        if (fragment != null) {
            NavController fullScreenNC = fragment.fullScreenNC;
            fullScreenNC.popBackStack();
        }
    }
}
