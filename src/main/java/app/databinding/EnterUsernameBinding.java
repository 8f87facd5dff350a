/*
 * Declares the typed view references and fragment slot for the username-entry screen. A subclass
 * fills them through this constructor and implements setFragment, and inflate builds that subclass
 * straight from the fragment_sn_enter_username layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameFragmentBase;

public abstract class EnterUsernameBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final View block;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView usernameExistsError;
    @NonNull
    public final EditText usernameField;
    /**
     * Written by the subclass's setFragment and read when a button is clicked.
     */
    public SnEnterUsernameFragmentBase mFragment;

    /**
     * title and topPanel are accepted but not stored, so they cannot be reached through this
     * binding.
     */
    public EnterUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , View block
        , ImageView errorIcon
        , ProgressBar progress
        , Button submitButton
        , TextView title
        , ConstraintLayout topPanel
        , TextView usernameExistsError
        , EditText usernameField
    ) {
        // The local field count tells ViewDataBinding how many observable fields this binding may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.block = block;
        this.errorIcon = errorIcon;
        this.progress = progress;
        this.submitButton = submitButton;
        this.usernameExistsError = usernameExistsError;
        this.usernameField = usernameField;
    }
    public abstract void setFragment(@Nullable SnEnterUsernameFragmentBase Fragment);

    @NonNull
    public static EnterUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself; the default DataBindingComponent is passed through.
        return new EnterUsernameBindingImpl(defaultComponent, inflater.inflate(R.layout.fragment_sn_enter_username, null, false));
    }
}
