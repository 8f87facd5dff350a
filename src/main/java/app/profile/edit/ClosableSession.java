/*
 * Receiver type for the view model's navigation actions, which ask it to close.
 */
package app.profile.edit;

public interface ClosableSession {
    void close();
}
