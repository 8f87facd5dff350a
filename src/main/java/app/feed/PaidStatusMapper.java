/*
 * Maps a purchases list to a LiveData of the user's paid status by switching onto AppData's
 * server-check LiveData. A PurchaseCheckFunction turns each event from that LiveData into a fresh
 * LiveData, and switchMap drops the previous one when a new event arrives. That function reads
 * skuMap to look up the SKU details of each purchase.
 */
package app.feed;

import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.norvero.sixhandssocialnetwork.appdata.AppData;

import java.util.List;
import java.util.Map;

public final class PaidStatusMapper<I, O> implements Function {
    @Override
    public Object apply(Object value) {
        List purchases = (List) value;
        LiveData handler = this.parent.checkIfRegisterUserIsPaidOnServer;
        // Reading the property before AppData has set it throws instead of yielding null.
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkIfRegisterUserIsPaidOnServer");
            throw null;
        }

        PurchaseCheckFunction check = new PurchaseCheckFunction<>(this);
        return Transformations.switchMap(handler, event -> (LiveData) check.apply(event));
    }

    public PaidStatusMapper(AppData parent, Map skuMap) {
        this.parent = parent;
        this.skuMap = skuMap;
    }

    public final AppData parent;
    public final Map skuMap;
}
