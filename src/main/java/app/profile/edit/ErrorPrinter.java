/*
 * Shared RxJava error consumer that only prints each throwable's stack trace, with no recovery.
 */
package app.profile.edit;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter<T> implements Consumer<Throwable> {

    public static final ErrorPrinter instance = new ErrorPrinter<Object>();

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
    }
}
