/*
 * Success listener for a content query. It turns the QuerySnapshot into one of two Events and
 * passes it to k on liveData. A cached snapshot gives an ERROR Event carrying
 * NoInternetConnectionException. Otherwise it gives a SUCCESS Event holding the page that
 * ContentStore.buildContentResult builds.
 */
package app.cloud;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SnapshotMetadata;

import app.binding.Event;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException;

public final class ContentLoadListener<TResult>
    implements OnSuccessListener {
        public final u.p.o liveData;

            @Override
            public void onSuccess(Object it) {
                QuerySnapshot result = (QuerySnapshot) it;
                SnapshotMetadata metadata = result.getMetadata();
                // A flagged snapshot is reported as a missing connection.
                if (metadata.isFromCache()) {
                    this.liveData.k(new Event<>(Status.ERROR,
                            null, new NoInternetConnectionException()));
                } else {
                    this.liveData.k(new Event<>(Status.SUCCESS,
                            this.repository.buildContentResult(result, this.pageSize), null));
                }
            }

        public ContentLoadListener(ContentStore repository, u.p.o liveData, int pageSize) {
            this.repository = repository;
            this.liveData = liveData;
            this.pageSize = pageSize;
        }

        /**
         * Passed to buildContentResult, which stores it as the page's limit.
         */
        public final int pageSize;
        public final ContentStore repository;
}
