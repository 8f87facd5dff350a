/*
 * Lets each value passed to setValue reach an observer at most once: setValue raises the shared
 * pending flag, and the wrapping observer clears it before forwarding.
 */
package app.binding;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

// A lifecycle-aware observable that sends only new updates after subscription.
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(
                owner,
                new Observer<T>() {
                    @Override
                    public void onChanged(T t) {
                        // Only one wrapper can win this swap, so with several observers just one
                        // is notified, and an observer registered after delivery finds the flag
                        // already false and gets nothing.
                        if (pending.compareAndSet(true, false)) {
                            observer.onChanged(t);
                        }
                    }
                });
    }

    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue because that call notifies active observers
        // before it returns.
        pending.set(true);
        super.setValue(t);
    }
}
