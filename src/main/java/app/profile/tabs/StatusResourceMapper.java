/*
 * Turns an incoming Event into a new LiveData holding a mapped Event, in a form usable as a
 * LiveData transformation function. The shared INSTANCE keeps no state between calls, and each
 * call returns a fresh LiveData.
 */
package app.profile.tabs;

import app.binding.Event;

import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.UserHasNotCompletedRegistrationException;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

public final class StatusResourceMapper<I, O> implements Function {

    public static final StatusResourceMapper INSTANCE = new StatusResourceMapper<>();

    @Override
    public Object apply(Object input) {
        Event eventUser = (Event) input;
        Status status = Status.ERROR;
        // setValue fills the LiveData at once, so it holds a value when returned. LiveData
        // requires setValue to be called on the main thread.
        final MutableLiveData result = new MutableLiveData<>();

        // Branches on the status ordinal: 0 carries data, 1 an error, 2 means loading
        switch (eventUser.status.ordinal()) {
            case 2:
                result.setValue(new Event<>(Status.LOADING, null, null));
                break;
            case 0:
                Object user = eventUser.data;
                // A successful event whose data is null becomes ERROR with
                // UserHasNotCompletedRegistrationException instead of SUCCESS.
                Event event = (user != null)
                        ? new Event<>(Status.SUCCESS, user, null)
                        : new Event<>(Status.ERROR, null, new UserHasNotCompletedRegistrationException());
                result.setValue(event);
                break;
            case 1:
                // status is still ERROR here, and the incoming error is passed through. Any
                // ordinal other than 0, 1 or 2 leaves the LiveData without a value.
                result.setValue(new Event<>(status, null, eventUser.error));
                break;
        }
        return result;
    }
}
