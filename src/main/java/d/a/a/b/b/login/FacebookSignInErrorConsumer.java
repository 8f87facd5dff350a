package d.a.a.b.b.login;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$signInWithFacebookCredential$4$1;

public final class FacebookSignInErrorConsumer<T> implements x.c.p.c {

    public final LoginViewModel viewModel;

    @Override
    public void d(Object obj) {
        Throwable it = (Throwable) obj;
        // Logs, then emits the Facebook sign-in error event, which is separate from the Google
        // one.
        it.printStackTrace();
        this.viewModel.errorEvents.emit(SnLoginFragmentViewModel$signInWithFacebookCredential$4$1.INSTANCE);
    }

    public FacebookSignInErrorConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
