/*
 * Error consumer that logs the throwable, posts an ERROR Event carrying it to the LiveData, then
 * calls the handler with it.
 */
package app.util;

import app.binding.Event;

import com.norvero.sixhandssocialnetwork.enums.Status;

import io.reactivex.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer<T> implements Consumer {

    public final MutableLiveData target;
    public final Function1 errorHandler;

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object o) {
        ((Throwable)o).printStackTrace();
        // setValue must run on the main thread, so the upstream must deliver errors there.
        target.setValue(new Event(Status.ERROR,
            null, (Throwable)o));
        errorHandler.invoke(o);
    }

    public ErrorConsumer(MutableLiveData target,
                         Function1 errorHandler) {
        this.target = target;
        this.errorHandler = errorHandler;
    }
}
