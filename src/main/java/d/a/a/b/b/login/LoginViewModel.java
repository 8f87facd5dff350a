package d.a.a.b.b.login;

import android.content.Context;

import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;

import app.binding.ActionSubject;
import app.cloud.ContentStore;
import app.cloud.FAuth;
import app.cloud.FirebaseRepository;

import d.a.a.di.AppComponent;

import u.p.w_2;

// Auth and registration
public final class LoginViewModel extends w_2 {

    /**
     * All dependencies are taken from the app component when the view model is created.
     */
    public final Context context = ((AppComponent) SnAppBase.getAppComponent()).getContext();

    public final FAuth authManager = ((AppComponent) SnAppBase.getAppComponent()).getAuthManager();

    public final ContentStore profileRepository = ((AppComponent) SnAppBase.getAppComponent()).getProfileRepository();

    public final FirebaseRepository registrationRepository = ((AppComponent) SnAppBase.getAppComponent()).getRegistrationRepository();

    public final AppData appData = ((AppComponent) SnAppBase.getAppComponent()).getAppData();

    /**
     * Each new sign-in or registration check overwrites this field, so it holds only the latest
     * chain.
     */
    public x.c.o.b disposable;

    public final ActionSubject<LoginView> loginViewEvents = new ActionSubject();

    public final ActionSubject<GoogleSignInCallback> googleSignInEvents = new ActionSubject();

    public final ActionSubject<LoginNavigator> navigationEvents = new ActionSubject();

    public final ActionSubject<LoginCallback> errorEvents = new ActionSubject();

    /**
     * Starts the registration check for a signed-in user and replaces disposable.
     */
    public static final void checkUserRegistration(LoginViewModel viewModel, FirebaseUser user) {
        if (viewModel == null) {
            throw null;
        }

        // The registration consumers handle the answer and any profile load that follows.
        viewModel.disposable = x.c.j.a(new RegistrationCheckSingle(viewModel, user)).f(x.c.r.a.b_3).b(x.c.n.a.a.a()).c(new RegistrationCheckConsumer(viewModel, user), new RegistrationCheckErrorConsumer(viewModel));
    }

    // Disposes the pending request when the view model is cleared
    @Override
    public void k() {
        // Null until a chain has started. After that, only the latest chain is disposed.
        x.c.o.b disposable = this.disposable;
        if (disposable != null) {
            disposable.h();
        }
    }

}
