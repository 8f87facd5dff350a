/*
 * View operations the Instagram flow sends through viewActions, from loading state to keyboard and
 * input control.
 */
package app.ui.enterinstagram;

public interface EnterInstagramView {
    void clearInput();

    void hideLoading();

    void navigateNext();

    void setEnabled(boolean enabled);

    void showKeyboard();

    void showLoading();

    void showMessage(int messageId);
}
