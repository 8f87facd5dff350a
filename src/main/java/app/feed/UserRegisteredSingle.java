/*
 * Emits whether the repository reports that the Firebase user's registration is complete, looked
 * up by the user's uid. The lookup runs synchronously on whichever thread subscribes.
 */
package app.feed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseUser;
import app.cloud.FirebaseRepository;
import com.norvero.sixhandssocialnetwork.appdata.AppData;


public final class UserRegisteredSingle<T> implements SingleOnSubscribe<Boolean> {
    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        FirebaseRepository repository = this.data.dataRepository;
        String uid = this.user.getUid();
        // A null uid throws before the repository is queried.
        Intrinsics.checkNotNullExpressionValue(uid, "firebaseUser.uid");

        Boolean result = repository.isRegistrationComplete(uid);
        emitter.onSuccess(result);
    }

    public UserRegisteredSingle(AppData data, FirebaseUser user) {
        this.data = data;
        this.user = user;
    }

    public final AppData data;
    public final FirebaseUser user;
}
