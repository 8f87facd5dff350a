/*
 * Rx error consumer that prints each received Throwable's stack trace; one shared INSTANCE serves
 * all subscriptions.
 */
package app.ui.content.holder;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer {

   public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object o) {
        ((Throwable)o).printStackTrace();
    }
}
