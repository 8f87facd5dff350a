/*
 * Reads the verification map of purchase token to Boolean and posts whether any purchase verified.
 * The first entry with a true value sets AppData's isPaid to false, stores that token's SKU in
 * redirectUrl and posts SUCCESS with TRUE. If no value is true, which includes an empty map,
 * SUCCESS with FALSE is posted.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.binding.Event;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class VerifyPurchasesSuccessConsumer<T> implements Consumer {
    @Override
    public void accept(Object value) {
        Map map = (Map) value;
        Status status = Status.SUCCESS;
        Intrinsics.checkNotNullExpressionValue(map, "it");
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A null value in the map throws when unboxed.
            if (!(Boolean) entry.getValue()) {
                continue;
            }

            Log.d(this.handler.parent.parent.tag, "verifyPurchases: success true");
            AppData appData = this.handler.parent.parent;
            appData.isPaid = false;
            // For {t1=false, t2=true} and SKUs {t2=premium}, t2 is the first true entry, so
            // redirectUrl becomes "premium"; a token without a SKU gives "". With several true
            // entries, the one used depends on the map's iteration order.
            String sku = (String) this.$purchaseSkus.get(entry.getKey());
            appData.redirectUrl = sku == null ? "" : sku;

            MutableLiveData result = this.result;
            Boolean paid = Boolean.TRUE;
            result.setValue(new Event<>(status, paid, null));
            return;
        }

        Log.d(this.handler.parent.parent.tag, "verifyPurchases: success false");

        MutableLiveData result = this.result;
        Boolean paid = Boolean.FALSE;
        result.setValue(new Event<>(status, paid, null));
    }

    public VerifyPurchasesSuccessConsumer(HashMap purchaseSkus, PurchaseCheckFunction handler, MutableLiveData result) {
        this.$purchaseSkus = purchaseSkus;
        this.handler = handler;
        this.result = result;
    }

    public final HashMap $purchaseSkus;
    public final PurchaseCheckFunction handler;
    public final MutableLiveData result;
}
