/*
 * Finds the views of the export sheet once and hands them to ExportBottomBinding. The static
 * viewIdMap tells mapBindings which slot each view id fills, and slot 0 is the root ScrollView.
 * Because the layout has no variables, a rebind does nothing except clear dirtyFlags.
 * invalidateAll() sets the flag and hasPendingBindings() reads it, both under synchronized(this).
 * The constructor calls invalidateAll() last, so one rebind is scheduled as soon as the binding
 * exists.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.warkiz.tickseekbar.TickSeekBar;

public class ExportBottomBindingImpl extends ExportBottomBinding {
    /**
     * Maps each view id to a slot in the array that mapBindings fills; slots 1 to 14 come from
     * here, and the root takes slot 0.
     */
    public static final SparseIntArray viewIdMap;
    public final ScrollView scrollView;
    /**
     * A nonzero value means a rebind is still pending; it becomes 1 after invalidateAll() and 0
     * after executeBindings().
     */
    public long dirtyFlags;

    static  {
        viewIdMap = new SparseIntArray();
        ExportBottomBindingImpl.viewIdMap.put(R.id.left, 1);
        ExportBottomBindingImpl.viewIdMap.put(R.id.right, 2);
        ExportBottomBindingImpl.viewIdMap.put(R.id.arRV, 3);
        ExportBottomBindingImpl.viewIdMap.put(R.id.sliderTitles, 4);
        ExportBottomBindingImpl.viewIdMap.put(R.id.timeText, 5);
        ExportBottomBindingImpl.viewIdMap.put(R.id.qualityText, 6);
        ExportBottomBindingImpl.viewIdMap.put(R.id.durationSlider, 7);
        ExportBottomBindingImpl.viewIdMap.put(R.id.center, 8);
        ExportBottomBindingImpl.viewIdMap.put(R.id.qualitySlider, 9);
        ExportBottomBindingImpl.viewIdMap.put(R.id.saveDestinations, 10);
        ExportBottomBindingImpl.viewIdMap.put(R.id.saveToGallery, 11);
        ExportBottomBindingImpl.viewIdMap.put(R.id.saveToGallerySwitch, 12);
        ExportBottomBindingImpl.viewIdMap.put(R.id.saveToMyFeed, 13);
        ExportBottomBindingImpl.viewIdMap.put(R.id.saveToMyFeedSwitch, 14);
    }

    public ExportBottomBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 15 is the slot count, which is the fourteen mapped ids plus the root; a null is passed
        // because the layout has no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, ExportBottomBindingImpl.viewIdMap));
    }

    // Receives the views found once by mapping the layout's bindings.
    private ExportBottomBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The views are passed by slot, for example slot 3 (arRV) becomes arRecyclerView and slot
        // 12 becomes saveToGallerySwitch; the 0 tells the superclass that no fields are observed.
        super(dataBindingComponent, view, 0, (RecyclerView)bindings[3], (View)bindings[8], (TickSeekBar)bindings[7], (Guideline)bindings[1], (TickSeekBar)bindings[9], (AppCompatTextView)bindings[6], (Guideline)bindings[2], (LinearLayout)bindings[10], (ConstraintLayout)bindings[11], (Switch)bindings[12], (ConstraintLayout)bindings[13], (Switch)bindings[14], (LinearLayout)bindings[4], (AppCompatTextView)bindings[5]);
        this.dirtyFlags = -1;
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock as invalidateAll(), so a flag set during a rebind is
        // not lost before the next check.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from the first invalidateAll() until the next executeBindings().
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
