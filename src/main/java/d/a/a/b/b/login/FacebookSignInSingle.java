/*
 * On subscribe, signs in to Firebase Auth with a Facebook access token and emits the resulting
 * user or an error. Tasks.await blocks the subscribing thread until sign-in ends, so this must run
 * off the main thread.
 */
package d.a.a.b.b.login;

import com.facebook.AccessToken;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseUser;

import app.cloud.FAuth;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookSignInSingle<T> implements SingleOnSubscribe<FirebaseUser> {
    public final AccessToken accessToken;
    public final LoginViewModel viewModel;

    @Override
    public final void subscribe(SingleEmitter<FirebaseUser> emitter) {
        FirebaseUser user;
        try {
            FAuth authManager = this.viewModel.authManager;
            AccessToken token = this.accessToken;
            // A missing auth manager or a null token throws, and the catch below lets that
            // exception leave subscribe.
            if (authManager == null) {
                throw null;
            } else if (token != null) {
                String accessTokenString = token.getToken();
                AuthCredential credential = FacebookAuthProvider.getCredential(accessTokenString);
                Intrinsics.checkNotNullExpressionValue(credential, "FacebookAuthProvider.getCredential(token.token)");
                // Waits for the sign-in task. A failed task makes Tasks.await throw, and the catch
                // below lets that exception leave subscribe.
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
                Intrinsics.checkNotNullParameter(null, "token");
                throw null;
            }
        } catch (Throwable th) {
            // Every throwable leaves subscribe with its own type, checked ones included. RxJava's
            // create operator then routes it to the subscriber's error handler.
            throw rethrow(th);
        }
    }

    public FacebookSignInSingle(LoginViewModel viewModel, AccessToken accessToken) {
        this.viewModel = viewModel;
        this.accessToken = accessToken;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The caller never sees the return type in use, because this method always throws.
        throw (T) thrown;
    }
}
