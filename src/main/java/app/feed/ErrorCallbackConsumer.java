/*
 * Casts each received value to Throwable and passes it straight to the callback supplied at
 * construction.
 */
package app.feed;

public final class ErrorCallbackConsumer<T> implements x.c.p.c {
    @Override
    public void d(Object value) {
        Throwable it = (Throwable) value;
        this.callback.c(it);
    }

    public ErrorCallbackConsumer(z.h.a.l callback) {
        this.callback = callback;
    }

    public final z.h.a.l callback;
}
