/*
 * Concrete binding for the image_item layout: it finds the four views by id, keeps the root, and
 * tracks a single dirty flag. No variables are bound, so executeBindings only clears that flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

public class ImageItemBindingImpl extends ImageItemBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image, 1);
        VIEW_IDS.put(R.id.creditsLayout, 2);
        VIEW_IDS.put(R.id.credits, 3);
        VIEW_IDS.put(R.id.loadingBar, 4);
    }

    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots in all: the root plus the four ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) components[3]
                , (LinearLayout) components[2]
                , (ImageView) components[1]
                , (ProgressBar) components[4]
        );
        this.mRoot = (ConstraintLayout) components[0];
        this.mRoot.setTag((Object) null);
        // Stores this binding on the root under the library's dataBinding tag, so later lookups on
        // the same view return this object instead of binding again.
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
            // Any nonzero value makes hasPendingBindings() report true until executeBindings()
            // runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final ConstraintLayout mRoot;
    /**
     * The -1 initializer runs right after the super constructor returns and before
     * invalidateAll(), so the constructor leaves the flag at 1.
     */
    public long mDirtyFlags = -1L;
}
