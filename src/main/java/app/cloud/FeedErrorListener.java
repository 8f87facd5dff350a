/*
 * Failure listener that wraps the exception from the failed task in an ERROR Event without data
 * and hands that Event to k on liveData.
 */
package app.cloud;

import app.binding.Event;
import com.google.android.gms.tasks.OnFailureListener;
import com.norvero.sixhandssocialnetwork.enums.Status;

public final class FeedErrorListener
    implements OnFailureListener {

            @Override
            public final void onFailure(Exception it) {
                liveData.k(new Event<>(Status.ERROR, null, it));
            }

            public FeedErrorListener(u.p.o liveData) {
                this.liveData = liveData;
            }

            public final u.p.o liveData;
        }
