package app.cloud;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.util.LinkedList;

/**
 * Keeps the current token result and the listeners waiting for a silent sign-in. Each waiting
 * listener is notified once.
 */
public final class FAuth {
    public final String tag;
    public final FirebaseAuth auth;
    public final LinkedList<AuthListener> listeners;

    /**
     * Set by SilentAuthSuccessListener on success. It is null until then.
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
     * The list is cleared after notifying, so a later outcome never reaches these listeners again.
     */
    public final void notifyFailure(Throwable th) {
        String tag = this.tag;
        Log.d(tag, "trySilentAuth: fail");
        for (AuthListener authentication: listeners) {
            authentication.onError(th);
        }
        listeners.clear();
    }
}
