package app.util;

import app.binding.Event;

import com.norvero.sixhandssocialnetwork.enums.Status;

import io.reactivex.functions.Consumer;

import u.p.o;

import z.h.a.l;

public final class ErrorConsumer<T> implements Consumer {

    public final o target;
    public final l errorHandler;

    /**
     * Order is stack trace, then an ERROR Event with null data, then errorHandler with the same
     * throwable.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object o) {
        ((Throwable)o).printStackTrace();
        target.k(new Event(Status.ERROR,
            null, (Throwable)o));
        errorHandler.c(o);
    }

    public ErrorConsumer(o target,
                         l errorHandler) {
        this.target = target;
        this.errorHandler = errorHandler;
    }
}
