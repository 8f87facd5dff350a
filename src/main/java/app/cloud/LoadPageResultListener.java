/*
 * Handles a successful Firestore page query by posting exactly one Event to the given LiveData. A
 * snapshot from cache yields an ERROR wrapping NoInternetConnectionException. Any other snapshot
 * yields SUCCESS with the page that ContentStore.buildContentResult builds from the snapshot and
 * the page number fixed at construction.
 */
package app.cloud;

import androidx.lifecycle.MutableLiveData;

import app.binding.Event;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SnapshotMetadata;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException;

public final class LoadPageResultListener<TResult> implements OnSuccessListener {
    public final MutableLiveData<Event<ContentStore.ContentPage>> liveData;
    public final ContentStore contentStore;
    /**
     * Page index passed unchanged to buildContentResult, so each listener instance answers only
     * the page request it was created for.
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

    public LoadPageResultListener(ContentStore contentStore, MutableLiveData liveData, int page) {
        this.contentStore = contentStore;
        this.liveData = liveData;
        this.page = page;
    }
}
