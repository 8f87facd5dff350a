/*
 * Gives typed access to the views of the export sheet layout, which holds a list, two tick sliders
 * for duration and quality, and two save destinations that each have a switch. Callers get an
 * instance from inflate(), which lets the data binding library build the generated subclass. The
 * constructor receives the views the subclass finds by slot index and keeps eight of them in
 * fields. The layout declares no binding variables, so no setters are needed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.warkiz.tickseekbar.TickSeekBar;

public abstract class ExportBottomBinding extends ViewDataBinding {
    /**
     * Found in the layout under the id arRV.
     */
    public final RecyclerView arRecyclerView;
    public final TickSeekBar durationSlider;
    public final TickSeekBar qualitySlider;
    public final LinearLayout saveDestinations;
    public final ConstraintLayout saveToGalleryContainer;
    public final Switch saveToGallerySwitch;
    public final ConstraintLayout saveToMyFeedContainer;
    public final Switch saveToMyFeedSwitch;

    /**
     * The parameter order must match the argument list in ExportBottomBindingImpl, which casts
     * each mapped slot to the type expected in that position.
     */
    public ExportBottomBinding(Object object, View view, int n, RecyclerView recyclerView, View view2, TickSeekBar tickSeekBar, Guideline guideline, TickSeekBar tickSeekBar2, AppCompatTextView appCompatTextView, Guideline guideline2, LinearLayout linearLayout, ConstraintLayout constraintLayout, Switch switch_, ConstraintLayout constraintLayout2, Switch switch_2, LinearLayout linearLayout2, AppCompatTextView appCompatTextView2) {
        super(object, view, n);
        this.arRecyclerView = recyclerView;
        this.durationSlider = tickSeekBar;
        this.qualitySlider = tickSeekBar2;
        this.saveDestinations = linearLayout;
        this.saveToGalleryContainer = constraintLayout;
        this.saveToGallerySwitch = switch_;
        this.saveToMyFeedContainer = constraintLayout2;
        this.saveToMyFeedSwitch = switch_2;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root of the returned
     * binding to its own container.
     */
    public static ExportBottomBinding inflate(LayoutInflater layoutInflater) {
        return (ExportBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.export_bottom, null, false, DataBindingUtil.getDefaultComponent());
    }
}
