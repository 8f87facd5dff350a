package app.feed;

import android.util.Log;

import app.binding.Event;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Handles the verifyPurchases reply. The first true entry met while iterating marks the user paid,
 * and that token's SKU becomes the redirect URL. Otherwise paid is false.
 */
public final class VerifyPurchasesSuccessConsumer<T> implements x.c.p.c {
    @Override
    public void d(Object value) {
        Map map = (Map) value;
        Status status = Status.SUCCESS;
        z.h.b.f.b(map, "it");
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A null value fails on unboxing, and a non-Boolean value fails the cast.
            if (!(Boolean) entry.getValue()) {
                continue;
            }

            Log.d(this.handler.parent.parent.this$0.tag, "verifyPurchases: success true");
            AppData appData = this.handler.parent.parent.this$0;
            appData.isPaid = false;
            // Keys are purchase tokens. A token missing from the lookup gives an empty redirect
            // URL.
            String sku = (String) this.$purchaseSkus.get(entry.getKey());
            appData.redirectUrl = sku == null ? "" : sku;

            u.p.o result = this.result;
            Boolean paid = Boolean.TRUE;
            result.k(new Event<>(status, paid, null));
            // Only one SUCCESS event is posted per reply.
            return;
        }

        // Reached for an empty map or when no value is true.
        Log.d(this.handler.parent.parent.this$0.tag, "verifyPurchases: success false");

        u.p.o result = this.result;
        Boolean paid = Boolean.FALSE;
        result.k(new Event<>(status, paid, null));
    }

    public VerifyPurchasesSuccessConsumer(HashMap purchaseSkus, PurchaseCheckFunction handler, u.p.o result) {
        this.$purchaseSkus = purchaseSkus;
        this.handler = handler;
        this.result = result;
    }

    public final HashMap $purchaseSkus;
    public final PurchaseCheckFunction handler;
    public final u.p.o result;
}
