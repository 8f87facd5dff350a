/*
 * Stores the server's paid-user answer on AppData and publishes it as a SUCCESS event.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

import app.binding.Event;
import app.repo.firestore.model.IsPaidUserResult;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;

public final class PaidUserResultConsumer<T> implements Consumer {
    @Override
    public void accept(Object value) {
        IsPaidUserResult result = (IsPaidUserResult) value;
        AppData appData = this.parent;
        // AppData.isPaid takes the result's single flag and redirectUrl takes its skuId, while the
        // published event carries result.isPaid, so the two paid values can differ.
        appData.isPaid = result.single;
        appData.redirectUrl = result.skuId;
        MutableLiveData liveData = this.result;
        Boolean paid = result.isPaid;
        liveData.setValue(new Event<>(Status.SUCCESS, paid, null));
    }

    public PaidUserResultConsumer(AppData parent, MutableLiveData result) {
        this.parent = parent;
        this.result = result;
    }

    public final AppData parent;
    public final MutableLiveData result;
}
