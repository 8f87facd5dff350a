/*
 * Passes a user from a successful Google sign-in to the registration check; a null user fails with
 * an exception first.
 */
package d.a.a.b.b.login;

import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class GoogleSignInSuccessConsumer<T> implements Consumer<Object> {

    public final LoginViewModel viewModel;

    @Override
    public void accept(Object obj) {
        FirebaseUser user = (FirebaseUser) obj;
        LoginViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(user, "it");
        LoginViewModel.checkUserRegistration(viewModel, user);
    }

    public GoogleSignInSuccessConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
