/*
 * An observer that casts each emitted value to a List and does nothing else; a non-List value
 * throws ClassCastException.
 */
package com.norvero.sixhandssocialnetwork.ui;

import java.util.List;

import androidx.lifecycle.Observer;

public final class ListObserver<T> implements Observer {

    public static final ListObserver INSTANCE = new ListObserver();

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
    }
}
