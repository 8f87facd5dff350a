/*
 * On subscribe, signs in to Firebase Auth with a Google ID token and emits the resulting user or
 * an error. Tasks.await blocks the subscribing thread until sign-in ends, so this must run off the
 * main thread.
 */
package d.a.a.b.b.login;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

import app.cloud.FAuth;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInSingle<T> implements SingleOnSubscribe<FirebaseUser> {

    public final String idToken;
    public final LoginViewModel viewModel;

    @Override
    public final void subscribe(SingleEmitter<FirebaseUser> emitter) {
        FirebaseUser user;
        try {
            FAuth authManager = this.viewModel.authManager;
            String idToken = this.idToken;
            // A missing auth manager or a null ID token throws, and the catch below lets that
            // exception leave subscribe.
            if (authManager == null) {
                throw null;
            } else if (idToken != null) {
                // The credential is built from the ID token alone, with the access token argument
                // left null.
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                Intrinsics.checkNotNullExpressionValue(credential, "GoogleAuthProvider.getCredential(idToken, null)");
                Object results = Tasks.await(authManager.auth.signInWithCredential(credential));
                Intrinsics.checkNotNullExpressionValue(results, "Tasks.await(auth.signInWithCredential(credential))");
                user = ((AuthResult) results).getUser();
                // A sign-in that completes without a user becomes an error instead of a success.
                if (user != null) {
                    emitter.onSuccess(user);
                } else {
                    Exception exception = new Exception("Login error");
                    emitter.onError(exception);
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "idToken");
                throw null;
            }
        } catch (Throwable th) {
            // Every throwable leaves subscribe with its own type, checked ones included. RxJava's
            // create operator then routes it to the subscriber's error handler.
            throw rethrow(th);
        }
    }

    public GoogleSignInSingle(LoginViewModel viewModel, String str) {
        this.viewModel = viewModel;
        this.idToken = str;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
