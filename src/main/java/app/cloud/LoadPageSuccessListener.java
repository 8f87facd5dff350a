/*
 * Turns a completed Firestore page query into a single Event on the given LiveData. Cached
 * snapshots become an ERROR carrying NoInternetConnectionException. Server snapshots become
 * SUCCESS, holding the result of ContentStore.buildContentResult for the snapshot and the page
 * number stored at construction.
 */
package app.cloud;

import androidx.lifecycle.MutableLiveData;

import app.binding.Event;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SnapshotMetadata;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException;

public final class LoadPageSuccessListener<TResult> implements OnSuccessListener {
    public final MutableLiveData<Event<ContentStore.ContentPage>> liveData;
    public final ContentStore contentStore;
    /**
     * Page index given at construction and passed unchanged to buildContentResult, tying each
     * listener to the one page request it serves.
     */
    public final int page;

    @Override
    public void onSuccess(Object obj) {
        QuerySnapshot it = (QuerySnapshot) obj;
        SnapshotMetadata metadata = it.getMetadata();
        // A snapshot served from the local cache means the server could not be reached.
        if (metadata.isFromCache()) {
            this.liveData.postValue(new Event<>(Status.ERROR, null, new NoInternetConnectionException()));
        } else {
            this.liveData.postValue(new Event<>(Status.SUCCESS, this.contentStore.buildContentResult(it, this.page), null));
        }
    }

    public LoadPageSuccessListener(ContentStore contentStore, MutableLiveData liveData, int page) {
        this.contentStore = contentStore;
        this.liveData = liveData;
        this.page = page;
    }
}
