/*
 * Turns a failure of the paid-user check into an ERROR event whose data is FALSE, so observers
 * that read only the data treat the user as not paid.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

import app.binding.Event;
import com.norvero.sixhandssocialnetwork.enums.Status;

public final class PaidUserErrorConsumer<T> implements Consumer {
    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        MutableLiveData result = this.result;
        Boolean paid = Boolean.FALSE;
        result.setValue(new Event<>(Status.ERROR, paid, it));
    }

    public PaidUserErrorConsumer(MutableLiveData result) {
        this.result = result;
    }

    public final MutableLiveData result;
}
