package d.a.a.b.b.login;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$signInWithGoogleCredential$4$1;

public final class GoogleSignInErrorConsumer<T> implements x.c.p.c {

    public final LoginViewModel viewModel;

    @Override
    public void d(Object obj) {
        Throwable it = (Throwable) obj;
        // Logs, then emits the Google sign-in error event.
        it.printStackTrace();
        this.viewModel.errorEvents.emit(SnLoginFragmentViewModel$signInWithGoogleCredential$4$1.INSTANCE);
    }

    public GoogleSignInErrorConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
