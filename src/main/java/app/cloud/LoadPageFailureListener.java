/*
 * Reports a failed page load by posting to the supplied LiveData an ERROR Event that holds the
 * exception and no data; postValue lets this callback run off the main thread.
 */
package app.cloud;

import androidx.lifecycle.MutableLiveData;

import app.binding.Event;
import com.google.android.gms.tasks.OnFailureListener;
import com.norvero.sixhandssocialnetwork.enums.Status;

public final class LoadPageFailureListener implements OnFailureListener {
    public final MutableLiveData<Event<ContentStore.ContentPage>> liveData;

    @Override
    public final void onFailure(Exception exception) {
        this.liveData.postValue(new Event<>(Status.ERROR, null, exception));
    }

    public LoadPageFailureListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }
}
