package d.a.a.b.b.login;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$loadUser$3$1;

public final class UserLoadErrorConsumer<T> implements x.c.p.c {

    public final LoginViewModel viewModel;

    @Override
    public void d(Object obj) {
        Throwable it = (Throwable) obj;
        // Logs, then emits the user-load error event. Nothing else is changed.
        it.printStackTrace();
        this.viewModel.errorEvents.emit(SnLoginFragmentViewModel$loadUser$3$1.INSTANCE);
    }

    public UserLoadErrorConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
