/*
 * Abstract base for the save screen binding. It holds the screen views that code outside the
 * layout uses, and the mutable fragment reference that the concrete binding's click handler reads.
 * The constructor receives every mapped view but stores only some of them. inflate goes through
 * ViewDataBinding.inflateInternal with the default component and casts the binding that the
 * library creates for fragment_sn_save to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

import com.norvero.sixhandssocialnetwork.ui.fragments.saveBase.SnSaveFragmentBase;

public abstract class SnSaveFragmentBinding extends ViewDataBinding {
    public final ImageButton backButton;

    public final ConstraintLayout galleryOption;

    public final ConstraintLayout myFeedOption;

    /**
     * Null until the subclass's setFragment stores a fragment; the click handler checks it before
     * each call.
     */
    public SnSaveFragmentBase mFragment;

    public final ImageView previewImage;

    public final ProgressBar previewProgress;

    public final Button saveButton;

    public final ProgressBar saveProgress;

    /**
     * The guidelines, save destinations, progress layout and texts, switches and top layout are
     * accepted to keep the argument order, but they are not stored.
     */
    public SnSaveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Guideline leftGuideline, ImageView previewImage, ProgressBar previewProgress, Guideline rightGuideline, Button saveButton, LinearLayout saveDestinations, ProgressBar saveProgress, ConstraintLayout saveProgressLayout, TextView saveProgressTitle, TextView saveProgressValue, ConstraintLayout galleryOption, Switch saveToGallerySwitch, ConstraintLayout myFeedOption, Switch saveToMyFeedSwitch, ConstraintLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.previewImage = previewImage;
        this.previewProgress = previewProgress;
        this.saveButton = saveButton;
        this.saveProgress = saveProgress;
        this.galleryOption = galleryOption;
        this.myFeedOption = myFeedOption;
    }

    /**
     * Creates the binding for R.layout.fragment_sn_save with no parent view and false as the attach
     * flag.
     */
    public static SnSaveFragmentBinding inflate(LayoutInflater inflater) {
        // The cast relies on the library creating a subclass of this type for this layout; any
        // other binding class fails with ClassCastException.
        return (SnSaveFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sn_save, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass implements this by storing the fragment in mFragment and requesting a rebind.
     */
    public abstract void setFragment(SnSaveFragmentBase fragment);
}
