/*
 * Handles a failed registration check by printing the stack trace and then passing a shared
 * singleton action to the view model's errorEvents.
 */
package d.a.a.b.b.login;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelCheckIfUserCompleteRegistration3_1;
import io.reactivex.functions.Consumer;

public final class RegistrationCheckErrorConsumer<T> implements Consumer<Object> {

    public final LoginViewModel viewModel;

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        it.printStackTrace();
        this.viewModel.errorEvents.subscribe(SnLoginFragmentViewModelCheckIfUserCompleteRegistration3_1.INSTANCE);
    }

    public RegistrationCheckErrorConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
