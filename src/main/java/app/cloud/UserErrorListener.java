/*
 * Failure listener that passes an ERROR Event, carrying the task's exception and no data, to k on
 * the stored liveData object.
 */
package app.cloud;

import app.binding.Event;
import com.google.android.gms.tasks.OnFailureListener;
import com.norvero.sixhandssocialnetwork.enums.Status;

public final class UserErrorListener
    implements OnFailureListener {

        public UserErrorListener(u.p.o liveData) {
            this.liveData = liveData;
        }

        @Override
        public final void onFailure(Exception it) {
            this.liveData.k(new Event<>(Status.ERROR, null, it));
        }

        public final u.p.o liveData;
    }
