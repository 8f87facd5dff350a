package com.norvero.sixhandssocialnetwork.ui;

import java.util.List;

import u.p.p;

/**
 * Observer that only casts each emitted value to List and then discards it.
 */
public final class ListObserver<T> implements p {

    public static final ListObserver INSTANCE = new ListObserver();

    @Override
    public final void a(Object value) {
        List list = (List) value;
    }
}
