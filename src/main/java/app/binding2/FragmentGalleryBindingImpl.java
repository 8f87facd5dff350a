/*
 * Maps the two slots of the gallery layout, the root ConstraintLayout in slot 0 and the
 * RecyclerView in slot 1, and passes the list to FragmentGalleryBinding. With no variables to
 * bind, dirtyFlags only records whether a rebind is pending. It is set by invalidateAll(), cleared
 * by executeBindings() and read by hasPendingBindings(), always under synchronized(this).
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        FragmentGalleryBindingImpl.viewIdMap.put(R.id.recyclerView, 1);
    }

    public FragmentGalleryBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // 2 is the one mapped id plus the root, and null means the layout has no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, FragmentGalleryBindingImpl.viewIdMap));
    }

    // Receives the views found once by mapping the layout's bindings.
    private FragmentGalleryBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The 0 tells the superclass that no fields are observed; -1 marks the binding dirty until
        // invalidateAll() sets the flag to 1.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so a rebind just marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
