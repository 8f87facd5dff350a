/*
 * Contract for starting a Google sign-in with the given options and reporting the token or failure
 * to a TokenCallback.
 */
package d.a.a.b.b.login;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.billing.callback.TokenCallback;

public interface GoogleSignInCallback {

    void signInWithGoogle(GoogleSignInOptions options, TokenCallback callback);
}
