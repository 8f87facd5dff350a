package app.binding;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import u.p.i;
import u.p.o;
import u.p.p;

// A lifecycle-aware observable that sends only new updates after subscription.
public class SingleLiveEvent<T> extends o<T> {

    /**
     * This flag is set on every new value and cleared by the first delivery, so each value reaches
     * at most one callback.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(final i owner, final p<? super T> observer) {
        // Only one observer passes the flag check; a second observer competes for the same flag
        // and misses updates.
        if (e()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.f(
                owner,
                new p<T>() {
                    @Override
                    public void a(T t) {
                        // compareAndSet clears the flag atomically, so a value that was already
                        // delivered is not sent again when the observer re-subscribes.
                        if (pending.compareAndSet(true, false)) {
                            observer.a(t);
                        }
                    }
                });
    }

    @Override
    public void k(T t) {
        // The flag must be raised before the value is passed on; if the order were reversed, the
        // wrapper could see the new value while the flag was still false and drop it.
        pending.set(true);
        super.k(t);
    }
}
