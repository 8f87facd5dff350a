/*
 * Maps the seven slots of R.layout.fragment_app, with the root ConstraintLayout in slot 0 and six
 * views found by id, and passes them to FragmentAppBinding. There are no variables, so the binding
 * tracks only whether a rebind is pending. dirtyFlags is read and written only inside
 * synchronized(this), and executeBindings() just resets it to 0.
 */
package app.binding2;

import android.opengl.GLSurfaceView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;
import com.norvero.movee.ui.BrushContour;
import com.norvero.movee.ui.PixelGridView;

public class FragmentAppBindingImpl extends FragmentAppBinding {
    /**
     * Slots 1 to 6 come from these ids; slot 0 is always the root.
     */
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        FragmentAppBindingImpl.viewIdMap.put(R.id.glView, 1);
        FragmentAppBindingImpl.viewIdMap.put(R.id.pixelGrid, 2);
        FragmentAppBindingImpl.viewIdMap.put(R.id.brushContour, 3);
        FragmentAppBindingImpl.viewIdMap.put(R.id.screenContainer, 4);
        FragmentAppBindingImpl.viewIdMap.put(R.id.loadingContainer, 5);
        FragmentAppBindingImpl.viewIdMap.put(R.id.extraContainer, 6);
    }

    public FragmentAppBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // 7 slots is the six ids plus the root, and there are no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, FragmentAppBindingImpl.viewIdMap));
    }

    // Receives the views found once by mapping the layout's bindings.
    private FragmentAppBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The six views are passed by slot in the order the superclass constructor declares, for
        // example slot 3 (brushContour) comes first.
        super(dataBindingComponent, view, 0, (BrushContour) bindings[3], (FrameLayout) bindings[6], (GLSurfaceView) bindings[1], (FrameLayout) bindings[5], (PixelGridView) bindings[2], (FrameLayout) bindings[4]);
        // Replaced by 1 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so this only clears the flag under the lock shared
            // with hasPendingBindings() and invalidateAll().
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings() has run.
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
            // Set under the lock; requestRebind() is called after release.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
