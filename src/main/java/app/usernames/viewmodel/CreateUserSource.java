/*
 * Supplies the body of a Single that creates a user through the callable named usersPrefix plus
 * createUser. It sends userId, userName and instagram from the given profile and emits the
 * PurchaseReasonResult that UserLoadContinuation builds from the response. The repository comes
 * from the host's userRepository. The call is awaited on the subscribing thread, and failures
 * escape unchanged through rethrow$.
 */
package app.usernames.viewmodel;

import app.cloud.UserLoadContinuation;
import app.cloud.FirebaseRepository;

import app.repo.firestore.model.PurchaseReasonResult;

import app.social.model.UserProfile;


import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.Pair;


import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CreateUserSource<T> implements SingleOnSubscribe<PurchaseReasonResult> {
    public final UserProfile user;
    public final UsernameRegistrationViewModel host;

    @Override
    public final void subscribe(SingleEmitter<PurchaseReasonResult> emitter) {
        try {
            FirebaseRepository repository = this.host.userRepository;
            UserProfile user = this.user;
            // Only the profile itself is null-checked; its fields go into the map as they are,
            // nulls included.
            if (user == null) {
                Intrinsics.checkNotNullParameter(null, "user");
                throw null;
            }
            FirebaseFunctions functions = repository.functions;
            String name = repository.usersPrefix + "createUser";
            if (functions == null) {
                throw null;
            }
            // mapOf over these three distinct keys gives a map in insertion order: userId,
            // userName, instagram.
            Pair[] pairs = new Pair[3];
            String userId = user.userId;
            pairs[0] = new Pair<>("userId", userId);
            String userName = user.userName;
            pairs[1] = new Pair<>("userName", userName);
            String instagram = user.instagram;
            pairs[2] = new Pair<>("instagram", instagram);
            Object data = MapsKt.mapOf(pairs);
            // await throws an ExecutionException if either the callable or the continuation fails,
            // so onSuccess runs only with a converted result.
            Object awaited = Tasks.await(functions.getHttpsCallable(name).call(data).continueWith(new UserLoadContinuation<>(repository)));
            Intrinsics.checkNotNullExpressionValue(awaited, "Tasks.await(functions.ge\u2026parseGeneralResult(it) })");
            PurchaseReasonResult result = (PurchaseReasonResult) awaited;
            emitter.onSuccess(result);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * email is accepted but not kept.
     */
    public CreateUserSource(UserProfile user, UsernameRegistrationViewModel host, String email) {
        this.user = user;
        this.host = host;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
