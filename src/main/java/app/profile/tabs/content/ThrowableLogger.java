/*
 * Shared Rx error consumer that only prints the stack trace; the content URI fetch uses it as its
 * error handler.
 */
package app.profile.tabs.content;

public final class ThrowableLogger<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final ThrowableLogger<Throwable> INSTANCE = new ThrowableLogger<>();

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
