/*
 * Handles a failed purchase verification by logging it under AppData's tag. It then posts an ERROR
 * event with FALSE data and the throwable to the result LiveData it shares with the success
 * consumer.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

import android.util.Log;

import app.binding.Event;
import com.norvero.sixhandssocialnetwork.enums.Status;

public final class VerifyPurchasesErrorConsumer<T> implements Consumer {
    @Override
    public void accept(Object value) {
        Throwable t = (Throwable) value;
        Log.d(this.handler.parent.parent.tag, "verifyPurchases: error");
        MutableLiveData result = this.result;
        Boolean paid = Boolean.FALSE;
        // FALSE data means observers that read only the value treat the user as not paid.
        result.setValue(new Event<>(Status.ERROR, paid, t));
    }

    public VerifyPurchasesErrorConsumer(PurchaseCheckFunction handler, MutableLiveData result) {
        this.handler = handler;
        this.result = result;
    }

    public final PurchaseCheckFunction handler;
    public final MutableLiveData result;
}
