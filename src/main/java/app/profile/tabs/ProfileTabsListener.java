/*
 * Callbacks for a profile screen's follow and unfollow state, guest mode and tab changes.
 */
package app.profile.tabs;

public interface ProfileTabsListener {

    void showFollow();

    void showUnfollow();

    void setGuestView(boolean guestView);

    void onTabChanged(int position);
}
