/*
 * Shared consumer that prints a received Throwable's stack trace; other types fail the cast.
 */
package app.userfeed;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public void accept(Object o) {
        ((Throwable)o).printStackTrace();
    }
}
