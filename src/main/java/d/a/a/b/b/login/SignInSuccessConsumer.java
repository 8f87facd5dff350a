package d.a.a.b.b.login;

import com.google.firebase.auth.FirebaseUser;

import z.h.b.f;

public final class SignInSuccessConsumer<T> implements x.c.p.c {

    public final LoginViewModel viewModel;

    @Override
    public void d(Object obj) {
        FirebaseUser user = (FirebaseUser) obj;
        LoginViewModel viewModel = this.viewModel;
        f.b(user, "it");
        // Every successful sign-in goes through the registration check next.
        LoginViewModel.checkUserRegistration(viewModel, user);
    }

    public SignInSuccessConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
