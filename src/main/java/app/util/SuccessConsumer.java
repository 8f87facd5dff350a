package app.util;

import app.binding.Event;

import com.norvero.sixhandssocialnetwork.enums.Status;

import io.reactivex.functions.Consumer;

import u.p.o;

import z.h.a.l;

/**
 * Wraps each value, after passing it through mapper, in a SUCCESS Event with a null error.
 */
public final class SuccessConsumer<T> implements Consumer {

    public final o target;
    public final l mapper;

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object t) {
        target.k(new Event(Status.SUCCESS,
            mapper.c(t), null));
    }

    public SuccessConsumer(o target,
                           l mapper) {
        this.target = target;
        this.mapper = mapper;
    }

}
