package d.a.a.b.b.login;

import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$checkIfUserCompleteRegistration$2$1;

import z.h.b.f;

public final class RegistrationCheckConsumer<T> implements x.c.p.c {

    public final FirebaseUser user;
    public final LoginViewModel viewModel;

    @Override
    public void d(Object obj) {
        // The if unboxes this value, so a null answer throws.
        Boolean isUserCompleteRegistration = (Boolean) obj;
        f.b(isUserCompleteRegistration, "isUserCompleteRegistration");
        // Registered users get loaded, others are sent to registration
        if (isUserCompleteRegistration) {
            LoginViewModel viewModel = this.viewModel;
            String uid = this.user.getUid();
            f.b(uid, "firebaseUser.uid");
            if (viewModel != null) {
                // Loads the profile for the same uid, with success and failure going to the
                // user-load consumers.
                x.c.j.a(new UserLoadSingle(viewModel, uid)).f(x.c.r.a.b_3).b(x.c.n.a.a.a()).c(new UserLoadedConsumer(viewModel), new UserLoadErrorConsumer(viewModel));
                return;
            } else {
                throw null;
            }
        }
        // Reached only when registration is incomplete.
        this.viewModel.navigationEvents.emit(SnLoginFragmentViewModel$checkIfUserCompleteRegistration$2$1.INSTANCE);
    }

    public RegistrationCheckConsumer(LoginViewModel viewModel, FirebaseUser user) {
        this.viewModel = viewModel;
        this.user = user;
    }
}
