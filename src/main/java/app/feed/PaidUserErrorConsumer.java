package app.feed;

import app.binding.Event;
import com.norvero.sixhandssocialnetwork.enums.Status;

/**
 * A failed isPaidUser call posts ERROR with paid set to false and the cause attached.
 */
public final class PaidUserErrorConsumer<T> implements x.c.p.c {
    @Override
    public void d(Object value) {
        Throwable it = (Throwable) value;
        u.p.o result = this.result;
        Boolean paid = Boolean.FALSE;
        result.k(new Event<>(Status.ERROR, paid, it));
    }

    public PaidUserErrorConsumer(u.p.o result) {
        this.result = result;
    }

    public final u.p.o result;
}
