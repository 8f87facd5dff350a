/*
 * Navigation targets for the login flow: registration or home.
 */
package d.a.a.b.b.login;

public interface LoginNavigator {

    void onNavigateToRegistration();

    void onNavigateToHome();
}
