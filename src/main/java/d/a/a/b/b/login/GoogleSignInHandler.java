package d.a.a.b.b.login;

import com.google.android.gms.common.api.ApiException;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$onGoogleBtnClick$1;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$signInWithGoogleCredential$1;

import app.billing.callback.TokenCallback;

public final class GoogleSignInHandler implements TokenCallback {

    public final SnLoginFragmentViewModel$onGoogleBtnClick$1 clickCallback;

    public GoogleSignInHandler(SnLoginFragmentViewModel$onGoogleBtnClick$1 snLoginFragmentViewModel) {
        this.clickCallback = snLoginFragmentViewModel;
    }

    @Override
    public void onToken(String token) {
        // This event goes out on errorEvents before the sign-in chain starts.
        LoginViewModel vm = this.clickCallback.viewModel;
        vm.errorEvents.emit(SnLoginFragmentViewModel$signInWithGoogleCredential$1.INSTANCE);

        // Overwrites vm.disposable, so k() disposes only the most recent chain.
        vm.disposable = x.c.j.a(new GoogleSignInSingle(vm, token)).f(x.c.r.a.b_3).b(x.c.n.a.a.a()).c(new GoogleSignInSuccessConsumer(vm), new GoogleSignInErrorConsumer(vm));
    }

    @Override
    public void onError(ApiException e) {
        // A token failure is only logged. No event is emitted.
        e.printStackTrace();
    }
}
