/*
 * Holds the login screen's services and event channels; every service is fetched from the app
 * component when the model is built. A successful sign-in leads to checkUserRegistration, which
 * checks registration on the IO scheduler and hands the result to consumers on the main thread.
 * Those consumers report back through errorEvents and navigationEvents. A single Disposable field
 * holds the most recently stored chain, so that onCleared can stop it.
 */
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

import androidx.lifecycle.ViewModel;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

// Auth and registrationimport io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class LoginViewModel extends ViewModel {

    public final Context context = ((AppComponent) SnAppBase.getAppComponent()).getContext();

    public final FAuth authManager = ((AppComponent) SnAppBase.getAppComponent()).getFAuth();

    public final ContentStore profileRepository = ((AppComponent) SnAppBase.getAppComponent()).getFContentStore();

    public final FirebaseRepository registrationRepository = ((AppComponent) SnAppBase.getAppComponent()).getFRepository();

    public final AppData appData = ((AppComponent) SnAppBase.getAppComponent()).getAppData();

    /**
     * Written by checkUserRegistration and by GoogleSignInHandler. Each write replaces the
     * previous reference.
     */
    public Disposable disposable;

    public final ActionSubject<LoginView> loginViewEvents = new ActionSubject();

    public final ActionSubject<GoogleSignInCallback> googleSignInEvents = new ActionSubject();

    public final ActionSubject<LoginNavigator> navigationEvents = new ActionSubject();

    public final ActionSubject<LoginCallback> errorEvents = new ActionSubject();

    /**
     * Static, so consumers can call it with the view model they hold; a null view model fails
     * before any chain starts. The Boolean result goes to RegistrationCheckConsumer, and errors go
     * to RegistrationCheckErrorConsumer.
     */
    public static final void checkUserRegistration(LoginViewModel viewModel, FirebaseUser user) {
        if (viewModel == null) {
            throw null;
        }

        viewModel.disposable = Single.create(new RegistrationCheckSingle(viewModel, user)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegistrationCheckConsumer(viewModel, user), new RegistrationCheckErrorConsumer(viewModel));
    }

    // Disposes the pending request when the view model is cleared
    @Override
    protected void onCleared() {
        Disposable disposable = this.disposable;
        // Null if no chain was ever stored, for example when the screen closes before any sign-in.
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
