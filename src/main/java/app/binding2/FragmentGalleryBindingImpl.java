package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Only the RecyclerView needs an id slot; with root slot 0 that makes the 2 slots passed
        // below.
        FragmentGalleryBindingImpl.viewIdMap.put(R.id.recyclerView, 1);
    }

    public FragmentGalleryBindingImpl(final u.l.e dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.m(dataBindingComponent, view, 2, null, FragmentGalleryBindingImpl.viewIdMap));
    }

    // Receives the views found once by mapping the layout's bindings.
    private FragmentGalleryBindingImpl(final u.l.e dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[1]);
        // Replaced by 1 when j() runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        view.setTag(u.l.j.a.dataBinding, (Object) this);
        this.j();
    }

    @Override
    public void e() {
        synchronized (this) {
            // There are no variables to apply, so executing only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.o();
    }
}
