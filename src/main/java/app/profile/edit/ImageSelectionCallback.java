/*
 * Receiver for the view model's dialog actions, taking the callback for a picked image URI.
 */
package app.profile.edit;

import app.billing.callback.UriCallback;

public interface ImageSelectionCallback {
    void setImageListener(UriCallback cb);
}
