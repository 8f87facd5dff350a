package app.ui.enterbio;

/**
 * Receiver of the actions queued on EnterBioViewModel.viewActions.
 */
public interface EnterBioView {
    void clearInput();

    void hideLoading();

    void setEnabled(boolean enabled);

    void showLoading();

    void showMessage(int messageId);
}
