/*
 * Success listener that checks whether a QuerySnapshot came from the local cache. If it did, it
 * sends an ERROR Event with NoInternetConnectionException to k on liveData. Otherwise it sends a
 * SUCCESS Event holding the ContentStore.ContentPage built from the snapshot, with pageSize as its
 * limit.
 */
package app.cloud;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SnapshotMetadata;

import app.binding.Event;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException;

public final class FeedLoadListener<TResult>
        implements OnSuccessListener {
    public final ContentStore repository;
    public final u.p.o liveData;
    public final int pageSize;

    @Override
    public void onSuccess(Object it) {
        QuerySnapshot result = (QuerySnapshot) it;
        SnapshotMetadata metadata = result.getMetadata();
        // A flagged snapshot is reported as a missing connection.
        if (metadata.isFromCache()) {
            liveData.k(
                    new Event<>(Status.ERROR, null, new NoInternetConnectionException()));
        } else {
            liveData.k(new Event<>(Status.SUCCESS,
                    repository.buildContentResult(result, pageSize), null));
        }
    }

    public FeedLoadListener(ContentStore repository,
                            u.p.o liveData, int pageSize) {
        this.repository = repository;
        this.liveData = liveData;
        this.pageSize = pageSize;
    }
}
