/*
 * An observer that casts each emitted value to a Map and does nothing else; a non-Map value throws
 * ClassCastException.
 */
package com.norvero.sixhandssocialnetwork.ui;

import java.util.Map;

import androidx.lifecycle.Observer;

public final class MapObserver<T> implements Observer {

    public static final MapObserver INSTANCE = new MapObserver();

    @Override
    public final void onChanged(Object value) {
        Map map = (Map) value;
    }
}
