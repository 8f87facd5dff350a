/*
 * Shared failure listener whose onFailure does nothing, so any failed task it is attached to goes
 * unreported.
 */
package app.cloud;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener instance = new NoOpFailureListener();

    @Override
    public final void onFailure(Exception it) {
        // Failures are ignored.
    }
}
