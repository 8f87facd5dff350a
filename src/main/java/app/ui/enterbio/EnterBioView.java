/*
 * Screen operations the bio flow sends through viewActions, such as blocking input and showing
 * messages by id.
 */
package app.ui.enterbio;

public interface EnterBioView {
    void hideMessage();

    void showLoading();

    void setBlocked(boolean blocked);

    void hideLoading();

    void showMessage(int messageId);
}
