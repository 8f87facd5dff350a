package d.a.a.b.b.login;

import com.google.firebase.auth.FirebaseUser;

import z.h.b.f;

public final class GoogleSignInSuccessConsumer<T> implements x.c.p.c {

    public final LoginViewModel viewModel;

    @Override
    public void d(Object obj) {
        FirebaseUser user = (FirebaseUser) obj;
        LoginViewModel viewModel = this.viewModel;
        f.b(user, "it");
        // This is the same path as the Facebook success consumer, with the registration check
        // next.
        LoginViewModel.checkUserRegistration(viewModel, user);
    }

    public GoogleSignInSuccessConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
