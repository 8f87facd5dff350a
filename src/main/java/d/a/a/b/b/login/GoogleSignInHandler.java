/*
 * Receives the Google ID token and starts the Firebase sign-in chain. It first sends an action to
 * errorEvents. It then runs GoogleSignInSingle on the IO scheduler and delivers the result on the
 * main thread to the success or error consumer. The subscription is stored in the view model so
 * that onCleared can dispose of it.
 */
package d.a.a.b.b.login;

import com.google.android.gms.common.api.ApiException;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelOnGoogleBtnClick1;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelSignInWithGoogleCredential1;

import app.billing.callback.TokenCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class GoogleSignInHandler implements TokenCallback {

    public final SnLoginFragmentViewModelOnGoogleBtnClick1 clickCallback;

    public GoogleSignInHandler(SnLoginFragmentViewModelOnGoogleBtnClick1 snLoginFragmentViewModel) {
        this.clickCallback = snLoginFragmentViewModel;
    }

    @Override
    public void onToken(String token) {
        LoginViewModel vm = this.clickCallback.viewModel;
        vm.errorEvents.subscribe(SnLoginFragmentViewModelSignInWithGoogleCredential1.INSTANCE);

        // Assigning the subscription to vm.disposable lets onCleared dispose of this chain. It
        // also replaces any chain held there before.
        vm.disposable = Single.create(new GoogleSignInSingle(vm, token)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GoogleSignInSuccessConsumer(vm), new GoogleSignInErrorConsumer(vm));
    }

    @Override
    public void onError(ApiException e) {
        // A failed token request is only printed, and no event reaches the view model.
        e.printStackTrace();
    }
}
