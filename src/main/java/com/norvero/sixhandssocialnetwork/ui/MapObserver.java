package com.norvero.sixhandssocialnetwork.ui;

import java.util.Map;

import u.p.p;

/**
 * Observer that only casts each emitted value to Map and then discards it.
 */
public final class MapObserver<T> implements p {

    public static final MapObserver INSTANCE = new MapObserver();

    @Override
    public final void a(Object value) {
        Map map = (Map) value;
    }
}
