/*
 * Receiver for the view model's message actions covering progress, saving state and avatar
 * display.
 */
package app.profile.edit;

import android.net.Uri;

public interface ProfileEditView {
    void showProgress();
    void hideProgress();

    void setSaving(boolean saving);
    void showAvatar(Uri uri);
}
