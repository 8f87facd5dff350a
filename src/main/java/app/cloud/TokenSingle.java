package app.cloud;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Single that emits the result of the user's token task when subscribed.
 */
public final class TokenSingle<T> implements SingleOnSubscribe<GetTokenResult> {
    @Override
    public final void subscribe(SingleEmitter<GetTokenResult> e) {
        try {
            FirebaseUser user = this.user;
            // Blocks until the token task completes and emits its result.
            GetTokenResult token = Tasks.await(user.getIdToken(true));
            e.onSuccess(token);
        } catch (Throwable err) {
            // Single.create catches this throw and delivers it as onError.
            throw sneakyThrow(err);
        }
    }

    public final FirebaseUser user;

    public TokenSingle(FirebaseUser firebaseUser) {
        this.user = firebaseUser;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
