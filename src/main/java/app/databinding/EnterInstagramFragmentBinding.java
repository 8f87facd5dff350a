/*
 * Declares the abstract data-binding type for the enter-Instagram-name screen. inflate builds it
 * from the fragment_sn_enter_instagram layout with the default binding component. The constructor
 * keeps the views that a concrete subclass passes in as public final fields, and the bound
 * fragment is held in mFragment.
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

import com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName.SnEnterInstagramFragment;

public abstract class EnterInstagramFragmentBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final View underline;

    public final ImageView icon;

    public final EditText nameInput;

    public final ProgressBar progressBar;

    public final Button submitButton;

    public final TextView titleText;

    /**
     * Stays null until something assigns it, and it is public and not final, so it can be replaced
     * or cleared after construction.
     */
    @Nullable
    public SnEnterInstagramFragment mFragment;

    /**
     * Inflates with a null parent and attachToParent false, so the caller has to add the returned
     * root view to a hierarchy itself.
     */
    public static EnterInstagramFragmentBinding inflate(LayoutInflater inflater)
    {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, R.layout.fragment_sn_enter_instagram, null, false, component);
    }

    public EnterInstagramFragmentBinding(Object bindingComponent,
                                         View root,
                                         int localFieldCount,
                                         ImageButton closeButton,
                                         View underline,
                                         ImageView icon,
                                         EditText nameInput,
                                         ProgressBar progressBar,
                                         Button saveButton,
                                         TextView labelText,
                                         ConstraintLayout contentLayout,
                                         TextView titleText)
    {
        // Fields are filled by position rather than by name: the closeButton argument becomes
        // backButton and saveButton becomes submitButton.
        super(bindingComponent, root, localFieldCount);
        this.backButton = closeButton;
        this.underline = underline;
        this.icon = icon;
        this.nameInput = nameInput;
        this.progressBar = progressBar;
        this.submitButton = saveButton;
        this.titleText = titleText;
    }

    /**
     * Implemented by the concrete binding. This class declares the contract but never writes the
     * argument into mFragment itself.
     */
    public abstract void setFragment(@Nullable SnEnterInstagramFragment snEnterInstagramFragment);
}
