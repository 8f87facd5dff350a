package app.feed;

import androidx.lifecycle.LiveData;

import com.norvero.sixhandssocialnetwork.appdata.AppData$SkuDetailsMapper;

import java.util.List;
import java.util.Map;

/**
 * Switches to the server paid-status LiveData and passes each of its events through a
 * PurchaseCheckFunction bound to this mapper.
 */
public final class PaidStatusMapper<I, O> implements u.c.a.c.a {
    @Override
    public Object a(Object value) {
        List purchases = (List) value;
        LiveData handler = this.parent.this$0.checkIfRegisterUserIsPaidOnServer;
        // checkIfRegisterUserIsPaidOnServer must be set before purchases arrive. Otherwise this
        // fails with an exception naming it.
        if (handler == null) {
            z.h.b.f.f("checkIfRegisterUserIsPaidOnServer");
            throw null;
        }

        return t.a.b.b.g.i.c1(handler, new PurchaseCheckFunction<>(this));
    }

    public PaidStatusMapper(AppData$SkuDetailsMapper parent, Map skuMap) {
        this.parent = parent;
        this.skuMap = skuMap;
    }

    public final AppData$SkuDetailsMapper parent;
    public final Map skuMap;
}
