package app.binding;

/**
 * Live event whose value is a consumer callback; subscribe sets the consumer instead of passing
 * data.
 */
public final class ActionSubject<T> extends SingleLiveEvent<z.h.a.l<? super T, ? extends z.d_2>> {

    /**
     * The consumer is set when the Completable completes, not during this call, so it is not in
     * place yet when subscribe returns.
     */
    public final void subscribe(final z.h.a.l<? super T, z.d_2> consumer) {
        // The consumer is stored from an Rx completion callback on the given schedulers
        x.c.q.e.a.a.a.h(x.c.r.a.b_3)
                .d(x.c.n.a.a.a())
                .e(new x.c.p.a() {
                    @Override
                    public final void run() {
                        ActionSubject.this.k(consumer);
                    }
                });
    }
}
