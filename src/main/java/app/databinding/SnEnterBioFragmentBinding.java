package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterBio.SnEnterBioFragment;

import app.binding.Layout;

/**
 * Base binding for the bio editing screen. FragmentSnEnterBioBinding attaches the back and save
 * listeners and reads mFragment on each click.
 */
public abstract class SnEnterBioFragmentBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final TextInputEditText bioField;
    public final TextInputLayout bioFieldLayout;
    public final View blockView;
    public final TextView errorMessage;
    /**
     * Null until setFragment runs. Any click that arrives before then is dropped.
     */
    public SnEnterBioFragment mFragment;
    public final ProgressBar progress;
    public final Button saveButton;

    public SnEnterBioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, TextInputEditText bioField, TextInputLayout bioFieldLayout, View blockView, TextView errorMessage, ProgressBar progress, Button saveButton, TextView title, ConstraintLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bioField = bioField;
        this.bioFieldLayout = bioFieldLayout;
        this.blockView = blockView;
        this.errorMessage = errorMessage;
        this.progress = progress;
        this.saveButton = saveButton;
    }

    /**
     * Creates the binding for Layout.fragment_sn_enter_bio with no parent view and false as the
     * attach flag.
     */
    public static SnEnterBioFragmentBinding inflate(LayoutInflater inflater) {
        return (SnEnterBioFragmentBinding)i(inflater, Layout.fragment_sn_enter_bio, null, false, u.l.f.b);
    }

    public abstract void setFragment(SnEnterBioFragment fragment);
}
