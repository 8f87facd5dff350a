/*
 * Binds the login layout and turns taps on its Facebook and Google buttons into events on a
 * LoginViewModel. The constructor maps eight views, passes seven to FragmentSnLoginBinding2 and
 * creates two click listeners. executeBindings attaches them once invalidateAll has set bit 0x2.
 * setViewModel stores the model that onIndexClick reads at tap time, so a tap before a model is
 * set does nothing. A Facebook tap registers a callback and posts two events on loginViewEvents. A
 * Google tap builds sign-in options and posts them on googleSignInEvents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelOnFacebookBtnClick1;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelOnFacebookBtnClick2;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelOnFacebookBtnClick3;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelOnGoogleBtnClick1;

import com.norvero.movee.R;
import app.binding.StringResources;
import d.a.a.b.b.login.LoginViewModel;
import app.ui.click.BindingClickListener;

public class FragmentSnLoginBinding extends FragmentSnLoginBinding2 implements BindingClickListener.ClickHandler {

    /**
     * Lists slots 3 to 7. Slots 1 and 2, the two buttons, are not in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    /**
     * Source id 2, the Google case, attached to googleButton.
     */
    public final View.OnClickListener clickListener2;

    /**
     * Source id 1, the Facebook case, attached to facebookButton.
     */
    public final View.OnClickListener clickListener1;

    /**
     * All bits set until the constructor's invalidateAll sets the value to 2.
     */
    public long mDirtyFlags = -1L;

    public FragmentSnLoginBinding(DataBindingComponent bindingComponent,
            View root_) {
        // 8 slots: the root at 0 and seven views at 1 to 7.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_,
                8, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentSnLoginBinding(DataBindingComponent bindingComponent,
            View root_, Object[] bindings) {
        // Slots 1 and 2 are the Facebook and Google buttons, 4 and 5 their logos, 3 the button
        // container, 7 the progress bar and 6 its layout.
        super(bindingComponent, root_,
                0, (ConstraintLayout) bindings[1],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[3],
                (ProgressBar) bindings[7],
                (ConstraintLayout) bindings[6]);
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids must match the switch cases in onIndexClick.
        this.clickListener2 = new BindingClickListener(this, 2);
        this.clickListener1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.loginBtns, 3);
        sViewsWithIds.put(R.id.fbLogo, 4);
        sViewsWithIds.put(R.id.googleLogo, 5);
        sViewsWithIds.put(R.id.progressLayout, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so bits set during the pass remain for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 from invalidateAll attaches the listeners. Bit 0x1 from setViewModel
        // changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.facebookButton.setOnClickListener(this.clickListener1);
            this.googleButton.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending 0x1 bit, which executeBindings ignores anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        // Ids other than 1 and 2 do nothing.
        switch (sourceId) {
            case 1: {
                boolean handlerLoginViewModelJavaLangObjectNull = (this.loginViewModel) != (null);
                if (handlerLoginViewModelJavaLangObjectNull) {
                    LoginViewModel loginViewModel = this.loginViewModel;
                    // Each tap creates a new CallbackManager and registers the callback on it with
                    // the shared LoginManager. The same manager is then posted in the first event,
                    // so the receiver holds the manager that carries the callback.
                    CallbackManager callbackManager = CallbackManager.Factory.create();
                    LoginManager loginManager = LoginManager.getInstance();
                    SnLoginFragmentViewModelOnFacebookBtnClick1 callback
                            = new SnLoginFragmentViewModelOnFacebookBtnClick1(loginViewModel);
                    loginManager.registerCallback(callbackManager, callback);
                    // Order matters: first the event carrying the manager, then the singleton
                    // event.
                    loginViewModel.loginViewEvents.setValue(new SnLoginFragmentViewModelOnFacebookBtnClick2(callbackManager));
                    loginViewModel.loginViewEvents.setValue(SnLoginFragmentViewModelOnFacebookBtnClick3.INSTANCE);
                }
                break;
            }
            case 2: {
                boolean handlerLoginViewModelJavaLangObjectNull_k1
                        = (this.loginViewModel) != (null);
                if (handlerLoginViewModelJavaLangObjectNull_k1) {
                    LoginViewModel loginViewModel = this.loginViewModel;
                    // Copies the default sign-in options and adds an ID token request for the
                    // client id read through the view model's context.
                    GoogleSignInOptions defaultGso = GoogleSignInOptions.DEFAULT_SIGN_IN;
                    GoogleSignInOptions.Builder tmp = new GoogleSignInOptions.Builder(defaultGso);
                    String clientId = loginViewModel.context.getString(StringResources.web_client_id);
                    tmp.requestIdToken(clientId);
                    GoogleSignInOptions signInOptions = tmp.build();
                    // The event carries both the view model and the built options.
                    loginViewModel.googleSignInEvents.setValue(new SnLoginFragmentViewModelOnGoogleBtnClick1(loginViewModel, signInOptions));
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // Stored before the flag and rebind, so taps after this call use the new model. Observers
        // of property id 13 are then notified.
        this.loginViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

}
