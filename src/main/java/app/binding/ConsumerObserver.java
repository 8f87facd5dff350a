package app.binding;

/**
 * Observer that runs the consumer it receives with a fixed value. A null consumer is ignored.
 */
public final class ConsumerObserver<T> implements u.p.p {
    public final Object value;

    @Override
    public void a(Object o) {
        z.h.a.l consumer = (z.h.a.l) o;
        if (consumer != null) {
            consumer.c(value);
        }
    }

    public ConsumerObserver(Object value) {
        this.value = value;
    }
}
