/*
 * On subscribe, asks the registration repository whether the given user has completed registration
 * and emits the Boolean answer.
 */
package d.a.a.b.b.login;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.cloud.FirebaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationCheckSingle<T> implements SingleOnSubscribe<Boolean> {

    public final FirebaseUser user;
    public final LoginViewModel viewModel;

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        FirebaseRepository registrationRepository = this.viewModel.registrationRepository;
        String uid = this.user.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "firebaseUser.uid");
        // Runs on the subscribing thread. A runtime exception thrown here leaves subscribe, and
        // RxJava's create operator turns it into an error.
        Boolean isComplete = registrationRepository.isRegistrationComplete(uid);
        emitter.onSuccess(isComplete);
    }

    public RegistrationCheckSingle(LoginViewModel viewModel, FirebaseUser user) {
        this.viewModel = viewModel;
        this.user = user;
    }
}
