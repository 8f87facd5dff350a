package d.a.a.b.b.login;

import java.util.Collection;

/**
 * Receives login screen events sent through loginViewEvents.
 */
public interface LoginView {

    void setScopes(Collection<String> scopes);

    void showSignInResult(d.e.d_2 result);

    void showError();
}
