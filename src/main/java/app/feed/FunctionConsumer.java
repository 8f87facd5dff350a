package app.feed;

/**
 * Passes each emitted value to the wrapped one-argument function.
 */
public final class FunctionConsumer implements x.c.p.c {
    public FunctionConsumer(z.h.a.l function) {
        this.function = function;
    }

    @Override
    public final void d(Object value) {
        z.h.b.f.b(this.function.c(value), "invoke(...)");
    }

    public final z.h.a.l function;
}
