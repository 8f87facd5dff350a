/*
 * Abstract base for the bio entry binding. It holds the views that the fragment and the concrete
 * binding use, plus a mutable mFragment that the subclass's setFragment fills and its click
 * handler reads. inflate always builds a FragmentSnEnterBioBinding over a freshly inflated layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterBio.SnEnterBioFragment;

import com.norvero.movee.R;

public abstract class SnEnterBioFragmentBinding extends ViewDataBinding {
    public final ImageButton backBtn;
    public final TextInputEditText bioField;
    public final TextInputLayout bioFieldLayout;
    public final View block;
    public final TextView erroMsg;
    /**
     * Not final: setFragment sets it after construction, and it is null until then, which is why
     * the click handler checks it.
     */
    public SnEnterBioFragment mFragment;
    public final ProgressBar progress;
    public final Button saveBtn;

    /**
     * title and topLayout are accepted to keep the argument order the subclass passes, but they
     * are not stored.
     */
    public SnEnterBioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backBtn, TextInputEditText bioField, TextInputLayout bioFieldLayout, View block, TextView erroMsg, ProgressBar progress, Button saveBtn, TextView title, ConstraintLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.bioField = bioField;
        this.bioFieldLayout = bioFieldLayout;
        this.block = block;
        this.erroMsg = erroMsg;
        this.progress = progress;
        this.saveBtn = saveBtn;
    }

    /**
     * Creates the binding for R.layout.fragment_sn_enter_bio with no parent view and false as the
     * attach flag.
     */
    public static SnEnterBioFragmentBinding inflate(LayoutInflater inflater) {
        // Calls the FragmentSnEnterBioBinding constructor directly, so the returned binding has
        // its listeners pending until the first executeBindings.
        return new FragmentSnEnterBioBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.fragment_sn_enter_bio, null, false));
    }

    /**
     * The subclass implements this by storing the fragment and requesting a rebind; until it is
     * called, both buttons do nothing.
     */
    public abstract void setFragment(SnEnterBioFragment fragment);
}
