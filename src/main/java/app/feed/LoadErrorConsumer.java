/*
 * Reports a load failure by posting the same ERROR event, carrying the throwable, to both the user
 * and user-status LiveData.
 */
package app.feed;

import io.reactivex.functions.Consumer;

import app.binding.Event;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;

public final class LoadErrorConsumer<T> implements Consumer {
    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        Status status = Status.ERROR;
        // setValue must run on the main thread, so the Single feeding this consumer has to be
        // observed there.
        this.data.userLiveData.setValue(new Event<>(status, null, it));
        this.data.userStatusLiveData.setValue(new Event<>(status, null, it));
    }

    public LoadErrorConsumer(AppData data) {
        this.data = data;
    }

    public final AppData data;
}
