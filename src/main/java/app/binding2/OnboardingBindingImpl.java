/*
 * Concrete onboarding binding: it finds four views by id, records the root, and keeps one dirty
 * flag. No variables are bound, so a rebind pass has no views to update and only clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;
import com.norvero.movee.ui.Dots;
import com.norvero.movee.ui.views.SwipableViewPager;

public class OnboardingBindingImpl extends OnboardingBinding {

    /**
     * Slots 1 to 4 come from these ids; slot 0 holds the root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.pages, 1);
        VIEW_IDS.put(R.id.closeBtn, 2);
        VIEW_IDS.put(R.id.bottomPanelTop, 3);
        VIEW_IDS.put(R.id.dots, 4);
    }

    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, 0
                , (Guideline) components[3]
                , (ImageButton) components[2]
                , (Dots) components[4]
                , (SwipableViewPager) components[1]
        );
        this.mRoot = (ConstraintLayout) components[0];
        this.mRoot.setTag((Object) null);
        // Registers this object on the root under the library's dataBinding tag, so it can be
        // found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after every final field is set, so the scheduled pass finds a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is all a pass does; hasPendingBindings() then returns false.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final ConstraintLayout mRoot;
    /**
     * The initializer runs before the constructor body, so invalidateAll() overwrites -1 with 1.
     */
    public long mDirtyFlags = -1L;
}
