/*
 * Concrete binding for the video uploading layout: it finds the status text, progress bar and
 * cancel button by id, keeps the root, and uses one dirty flag. No variables are bound, so a
 * rebind pass only clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

public class VideoUploadingBindingImpl extends VideoUploadingBinding {

    /**
     * Slots 1 to 3; mapBindings puts the root in slot 0, giving four slots in all.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.renderStatus, 1);
        VIEW_IDS.put(R.id.progress, 2);
        VIEW_IDS.put(R.id.cancelBtn, 3);
    }

    public VideoUploadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private VideoUploadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, 0
                , (Button) components[3]
                , (ProgressBar) components[2]
                , (AppCompatTextView) components[1]
        );
        this.mRoot = (ConstraintLayout) components[0];
        this.mRoot.setTag((Object) null);
        // Lets the library find this binding again from the root view through the dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind(), so the scheduled pass and hasPendingBindings() both see
            // pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final ConstraintLayout mRoot;
    public long mDirtyFlags = -1L;
}
