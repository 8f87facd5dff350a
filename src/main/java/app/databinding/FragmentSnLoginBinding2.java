/*
 * Declares the view fields and the view model slot for the login layout, plus a helper that
 * inflates it. The constructor takes seven views and stores four of them: the two login buttons
 * and the two progress views. FragmentSnLoginBinding supplies the views from its mapped array and
 * implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;
import d.a.a.b.b.login.LoginViewModel;

public abstract class FragmentSnLoginBinding2 extends ViewDataBinding {

    public FragmentSnLoginBinding2(Object bindingComponent, View root_,
            int localFieldCount, ConstraintLayout facebookButton,
            ImageView fbLogo, ConstraintLayout googleButton,
            ImageView googleLogo, ConstraintLayout loginBtns,
            ProgressBar progress, ConstraintLayout progressLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.progress = progress;
        this.progressLayout = progressLayout;
    }

    /**
     * Null until setViewModel runs. The click handling checks it for null before every use.
     */
    public LoginViewModel loginViewModel;

    public final ConstraintLayout facebookButton;

    public final ConstraintLayout googleButton;

    public final ProgressBar progress;

    public final ConstraintLayout progressLayout;

    public abstract void setViewModel(LoginViewModel loginViewModel);

    public static FragmentSnLoginBinding2 inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the caller must add the root view itself.
        // The cast needs the layout's binding to extend this type.
        return (FragmentSnLoginBinding2) inflateInternal(inflater, R.layout.fragment_sn_login,
                    null, false, DataBindingUtil.getDefaultComponent());
    }

}
