/*
 * Handles a failed profile load by printing the stack trace and then passing a shared singleton
 * action to errorEvents.
 */
package d.a.a.b.b.login;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelLoadUser3_1;
import io.reactivex.functions.Consumer;

public final class UserLoadErrorConsumer<T> implements Consumer<Object> {

    public final LoginViewModel viewModel;

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        it.printStackTrace();
        this.viewModel.errorEvents.subscribe(SnLoginFragmentViewModelLoadUser3_1.INSTANCE);
    }

    public UserLoadErrorConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
