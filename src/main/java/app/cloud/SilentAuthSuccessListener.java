/*
 * Success consumer for FAuth.trySilentAuth. It saves the refreshed token in the owner's
 * currentUser and calls onSuccess on every queued listener, passing the user captured when the
 * attempt began. It then clears the queue so no listener is called twice.
 */
package app.cloud;

import android.util.Log;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import io.reactivex.functions.Consumer;

public final class SilentAuthSuccessListener<T>
        implements Consumer {
    public final FirebaseUser user;
    public final FAuth owner;

    @Override
    public void accept(Object result) {
        GetTokenResult currentUser = (GetTokenResult) result;
        FAuth firebaseAuth = owner;
        // The token is stored before the listeners run, so they can already read it.
        firebaseAuth.currentUser = currentUser;
        FirebaseUser firebaseUser = user;
        Log.d(firebaseAuth.tag, "trySilentAuth: success");
        for (FAuth.AuthListener listener : firebaseAuth.listeners) {
            listener.onSuccess(firebaseUser);
        }
        firebaseAuth.listeners.clear();
    }

    public SilentAuthSuccessListener(FirebaseUser firebaseUser, FAuth firebaseAuth) {
        user = firebaseUser;
        owner = firebaseAuth;
    }
}
