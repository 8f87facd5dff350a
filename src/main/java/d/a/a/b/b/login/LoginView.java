/*
 * View-side contract for setting sign-in scopes, showing a sign-in result or showing an error.
 */
package d.a.a.b.b.login;

import java.util.Collection;

public interface LoginView {

    void setScopes(Collection<String> scopes);

    void showSignInResult(com.facebook.CallbackManager result);

    void showError();
}
