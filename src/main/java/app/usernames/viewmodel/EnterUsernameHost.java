/*
 * Contract for the object behind the username screen: it accepts the entered name and exposes the
 * view and navigation action subjects.
 */
package app.usernames.viewmodel;

import app.binding.ActionSubject;

public interface EnterUsernameHost {
    ActionSubject<NavigationEvents> getNavigationEvents();

    void setUserName(String userName);

    ActionSubject<EnterUsernameView> getViewActions();
}
