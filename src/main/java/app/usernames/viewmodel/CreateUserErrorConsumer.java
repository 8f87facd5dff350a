/*
 * Handles a failed user creation. It prints the stack trace and sends a network or unknown error
 * action to the host's view events, then sends the actions that unblock the form and show the save
 * button again.
 */
package app.usernames.viewmodel;

import java.net.UnknownHostException;

import unnamed.StateViewActionLambda;

public final class CreateUserErrorConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final UsernameRegistrationViewModel host;

    @Override
    public void accept(Object o) {
        // The consumer is typed on Object, so the argument is cast; anything that is not a
        // Throwable throws ClassCastException here.
        Throwable it = (Throwable) o;
        it.printStackTrace();
        Throwable cause = it.getCause();
        // Same two-level cause check as the other error consumers: only a cause's cause of
        // UnknownHostException selects the network error.
        if ((cause != null ? cause.getCause() : null) instanceof UnknownHostException) {
            this.host.getViewEvents().subscribe(StateViewActionLambda.showNetworkErrorAction);
        } else {
            this.host.getViewEvents().subscribe(StateViewActionLambda.showUnknownErrorAction);
        }
        this.host.getViewEvents().subscribe(StateViewActionLambda.unblockAfterErrorAction);
        this.host.getViewEvents().subscribe(StateViewActionLambda.showSaveButtonAfterErrorAction);
    }

    public CreateUserErrorConsumer(UsernameRegistrationViewModel host, String email) {
        this.host = host;
    }
}
