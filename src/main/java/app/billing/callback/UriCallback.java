/*
 * Callback that hands a single Uri back to its caller.
 */
package app.billing.callback;

import android.net.Uri;

public interface UriCallback {
    void onUriReceived(Uri uri);
}
