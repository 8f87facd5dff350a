/*
 * Posts an ERROR event with the throwable to the user LiveData only and leaves the user-status
 * LiveData as it was. setValue requires the main thread.
 */
package app.feed;

import io.reactivex.functions.Consumer;

import app.binding.Event;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;

public final class UserLoadErrorConsumer<T> implements Consumer {
    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        this.data.userLiveData.setValue(new Event<>(Status.ERROR, null, it));
    }

    public UserLoadErrorConsumer(AppData data) {
        this.data = data;
    }

    public final AppData data;
}
