/*
 * Navigation targets the username flow can request: closing, or opening home.
 */
package app.usernames.viewmodel;

public interface NavigationEvents {
    void close();

    void openHome();
}
