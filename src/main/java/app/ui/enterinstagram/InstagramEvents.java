/*
 * Navigation callback for the Instagram name screen, reached through
 * EnterInstagramViewModel.navigationEvents.
 */
package app.ui.enterinstagram;

public interface InstagramEvents {
    void notifySaved();
}
