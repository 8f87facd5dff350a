package app.feed;

import android.util.Log;

import app.binding.Event;
import com.norvero.sixhandssocialnetwork.enums.Status;

/**
 * A failed verifyPurchases call is logged and posted as ERROR with paid false and the cause
 * attached.
 */
public final class VerifyPurchasesErrorConsumer<T> implements x.c.p.c {
    @Override
    public void d(Object value) {
        Throwable t = (Throwable) value;
        Log.d(this.handler.parent.parent.this$0.tag, "verifyPurchases: error");
        u.p.o result = this.result;
        Boolean paid = Boolean.FALSE;
        result.k(new Event<>(Status.ERROR, paid, t));
    }

    public VerifyPurchasesErrorConsumer(PurchaseCheckFunction handler, u.p.o result) {
        this.handler = handler;
        this.result = result;
    }

    public final PurchaseCheckFunction handler;
    public final u.p.o result;
}
