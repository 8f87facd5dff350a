/*
 * Navigation callback for the bio screen, reached through EnterBioViewModel.navigationEvents.
 */
package app.ui.enterbio;

public interface EnterBioEvents {
    void notifySaved();
}
