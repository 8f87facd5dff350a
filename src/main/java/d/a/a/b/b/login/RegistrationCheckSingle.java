package d.a.a.b.b.login;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.internal.operators.single.SingleCreate;

import app.cloud.FirebaseRepository;

import z.h.b.f;

public final class RegistrationCheckSingle<T> implements x.c.m<Boolean> {

    public final FirebaseUser user;
    public final LoginViewModel viewModel;

    /**
     * Asks the repository whether this user finished registration and emits the answer. A thrown
     * exception becomes the chain's error, and a null user fails on getUid.
     */
    @Override
    public final void a(x.c.k<Boolean> emitter) {
        FirebaseRepository registrationRepository = this.viewModel.registrationRepository;
        String uid = this.user.getUid();
        f.b(uid, "firebaseUser.uid");
        Boolean isComplete = registrationRepository.isRegistrationComplete(uid);
        ((SingleCreate.Emitter) emitter).onSuccess(isComplete);
    }

    public RegistrationCheckSingle(LoginViewModel viewModel, FirebaseUser user) {
        this.viewModel = viewModel;
        this.user = user;
    }
}
