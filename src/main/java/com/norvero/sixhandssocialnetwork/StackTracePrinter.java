/*
 * Shared RxJava consumer that casts its argument to Throwable and prints the stack trace.
 */
package com.norvero.sixhandssocialnetwork;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter<T> implements Consumer {
    public static final StackTracePrinter instance = new StackTracePrinter<>();

    @Override
    public final void accept(Object p0) {
        ((Throwable) p0).printStackTrace();
    }

}
