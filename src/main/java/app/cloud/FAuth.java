/*
 * Re-authenticates the user that Firebase Auth has kept and passes the outcome to every waiting
 * AuthListener. Each listener joins the listeners queue. TokenSingle then refreshes the token on
 * an io thread. Back on the main thread, either SilentAuthSuccessListener stores the token in
 * currentUser and calls onSuccess, or notifyFailure calls onError. Both paths empty the queue.
 */
package app.cloud;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.norvero.sixhandssocialnetwork.exceptions.UserNotSignInException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

public final class FAuth {
    public final String tag;
    public final FirebaseAuth auth;
    /**
     * Shared with SilentAuthSuccessListener. If two calls overlap, the first to finish notifies
     * both listeners and clears the list, so the second finds it empty.
     */
    public final LinkedList<AuthListener> listeners;

    /**
     * The last token from a successful silent sign-in; null until one succeeds.
     */
    public GetTokenResult currentUser;

    public interface AuthListener {
        void onSuccess(FirebaseUser firebaseUser);

        void onError(Throwable th);
    }

    public FAuth() {
        String simpleName = FAuth.class.getSimpleName();
        tag = simpleName;
        FirebaseAuth instance = FirebaseAuth.getInstance();
        auth = instance;
        listeners = new LinkedList<>();
    }

    /**
     * Signs in again with the user Firebase kept: the token is refreshed off the main thread and
     * the listener hears the outcome on it. Without a kept user it fails at once.
     */
    public final void trySilentAuth(AuthListener listener) {
        FirebaseUser user = auth.getCurrentUser();
        if (user == null) {
            listener.onError(new UserNotSignInException());
            return;
        }
        listeners.add(listener);
        Single.create(new TokenSingle<>(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentAuthSuccessListener<>(user, this), this::notifyFailure);
    }

    public final void notifyFailure(Throwable th) {
        String tag = this.tag;
        Log.d(tag, "trySilentAuth: fail");
        for (AuthListener authentication: listeners) {
            authentication.onError(th);
        }
        listeners.clear();
    }
}
