package app.feed;

import app.binding.Event;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;

/**
 * Posts the same error to both userLiveData and userStatusLiveData, so observers of either see the
 * failure.
 */
public final class LoadErrorConsumer<T> implements x.c.p.c {
    @Override
    public void d(Object value) {
        Throwable it = (Throwable) value;
        Status status = Status.ERROR;
        this.data.userLiveData.k(new Event<>(status, null, it));
        this.data.userStatusLiveData.k(new Event<>(status, null, it));
    }

    public LoadErrorConsumer(AppData data) {
        this.data = data;
    }

    public final AppData data;
}
