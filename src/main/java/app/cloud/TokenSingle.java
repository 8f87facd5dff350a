package app.cloud;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzx;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Single that emits the result of the user's token task when subscribed.
 */
public final class TokenSingle<T> implements SingleOnSubscribe<d.h.c.h.b> {
    @Override
    public final void subscribe(SingleEmitter<d.h.c.h.b> e) {
        try {
            // user must be a zzx, otherwise this cast throws.
            FirebaseUser user = this.user;
            // Blocks until the token task completes and emits its result.
            Object token = d.h.a.b.d.l.r.a.a(FirebaseAuth.getInstance(d.h.c.c.d(((zzx) user).c)).f(user, true));
            ((SingleCreate.Emitter) e).b(token);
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
