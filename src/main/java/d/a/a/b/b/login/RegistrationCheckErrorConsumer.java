package d.a.a.b.b.login;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$checkIfUserCompleteRegistration$3$1;

public final class RegistrationCheckErrorConsumer<T> implements x.c.p.c {

    public final LoginViewModel viewModel;

    @Override
    public void d(Object obj) {
        // Logs the failure, then emits the error event for the registration check.
        Throwable it = (Throwable) obj;
        it.printStackTrace();
        this.viewModel.errorEvents.emit(SnLoginFragmentViewModel$checkIfUserCompleteRegistration$3$1.INSTANCE);
    }

    public RegistrationCheckErrorConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
