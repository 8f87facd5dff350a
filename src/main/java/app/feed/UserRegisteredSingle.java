package app.feed;

import com.google.firebase.auth.FirebaseUser;
import app.cloud.FirebaseRepository;
import com.norvero.sixhandssocialnetwork.appdata.AppData;

import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Emits whether the signed-in user finished registration, looked up by Firebase uid on the
 * subscribing thread.
 */
public final class UserRegisteredSingle<T> implements x.c.m<Boolean> {
    @Override
    public final void a(x.c.k<Boolean> emitter) {
        FirebaseRepository repository = this.data.dataRepository;
        String uid = this.user.getUid();
        z.h.b.f.b(uid, "firebaseUser.uid");

        // RxJava rejects a null value in onSuccess and signals a NullPointerException error
        // instead.
        Boolean result = repository.isRegistrationComplete(uid);
        ((SingleCreate.Emitter) emitter).onSuccess(result);
    }

    public UserRegisteredSingle(AppData data, FirebaseUser user) {
        this.data = data;
        this.user = user;
    }

    public final AppData data;
    public final FirebaseUser user;
}
