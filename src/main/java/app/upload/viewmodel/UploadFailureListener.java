/*
 * A shared, stateless failure callback for upload tasks; it only prints the exception's stack
 * trace and changes no progress or view state.
 */
package app.upload.viewmodel;

import com.google.android.gms.tasks.OnFailureListener;

public final class UploadFailureListener implements OnFailureListener {
    public static final UploadFailureListener INSTANCE = new UploadFailureListener();

    @Override
    public final void onFailure(Exception it) {
        it.printStackTrace();
    }
}
