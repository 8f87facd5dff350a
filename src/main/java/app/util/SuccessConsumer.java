/*
 * Consumer that maps each value and posts it as a SUCCESS Event with no error to the LiveData.
 */
package app.util;

import app.binding.Event;

import com.norvero.sixhandssocialnetwork.enums.Status;

import io.reactivex.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

public final class SuccessConsumer<T> implements Consumer {

    public final MutableLiveData target;
    public final Function1 mapper;

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object t) {
        // setValue requires the main thread, so the upstream must emit there.
        target.setValue(new Event(Status.SUCCESS,
            mapper.invoke(t), null));
    }

    public SuccessConsumer(MutableLiveData target,
                           Function1 mapper) {
        this.target = target;
        this.mapper = mapper;
    }

}
