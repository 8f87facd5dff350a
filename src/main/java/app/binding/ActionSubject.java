/*
 * Stores a consumer function as the value of a live event, so observers receive a function to call
 * rather than data, and the store always happens on the main thread.
 */
package app.binding;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionSubject<T> extends SingleLiveEvent<Function1<? super T, ? extends Unit>> {

    public final void subscribe(final Function1<? super T, Unit> consumer) {
        // The consumer is stored from an Rx completion callback on the given schedulers
        Completable.complete().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        // LiveData only accepts setValue on the main thread. Storing it inside the
                        // main-thread callback means the value appears later, not during the
                        // subscribe call.
                        ActionSubject.this.setValue(consumer);
                    }
                });
    }
}
