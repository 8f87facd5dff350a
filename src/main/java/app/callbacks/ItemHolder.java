package app.callbacks;

import android.net.Uri;

/**
 * Receives the image the user picked for an OpenImageEvent; the uri may be null.
 */
public interface ItemHolder {
    /**
     * Implementations must accept a null uri.
     */
    void onImageOpened(Uri uri);
}
