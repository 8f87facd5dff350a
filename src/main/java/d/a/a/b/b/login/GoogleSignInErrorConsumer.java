/*
 * Handles a failed Google sign-in by printing the stack trace and then passing a shared singleton
 * action to the view model's errorEvents, once for each failure.
 */
package d.a.a.b.b.login;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelSignInWithGoogleCredential4_1;
import io.reactivex.functions.Consumer;

public final class GoogleSignInErrorConsumer<T> implements Consumer<Object> {

    public final LoginViewModel viewModel;

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        it.printStackTrace();
        this.viewModel.errorEvents.subscribe(SnLoginFragmentViewModelSignInWithGoogleCredential4_1.INSTANCE);
    }

    public GoogleSignInErrorConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
