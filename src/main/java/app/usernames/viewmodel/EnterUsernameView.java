/*
 * Operations the username screen offers to its host's view actions, covering input, loading,
 * keyboard and messages.
 */
package app.usernames.viewmodel;

public interface EnterUsernameView {
    void clearInput();

    void hideLoading();

    void navigateNext();

    void setEnabled(boolean enabled);

    void showKeyboard();

    void showLoading();

    void showMessage(int messageId);
}
