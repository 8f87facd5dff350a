/*
 * Handles a failed Instagram name save by printing the trace and picking a network or unknown
 * error action, then re-enabling input and hiding loading.
 */
package app.ui.enterinstagram;

import java.net.UnknownHostException;
import io.reactivex.functions.Consumer;

import unnamed.ErrorViewLambda;

public final class InstagramErrorConsumer<T> implements Consumer<Throwable> {
    public final EnterInstagramViewModel viewModel;

    @Override
    public void accept(Throwable it) {
        it.printStackTrace();
        Throwable cause = it.getCause();
        // Only a cause of a cause that is UnknownHostException counts as a network error. With no
        // cause, the expression yields null and the unknown branch runs.
        if ((cause != null ? cause.getCause() : null) instanceof UnknownHostException) {
            viewModel.viewActions.subscribe(ErrorViewLambda.showNetworkErrorAction);
        } else {
            viewModel.viewActions.subscribe(ErrorViewLambda.showUnknownErrorAction);
        }
        viewModel.viewActions.subscribe(ErrorViewLambda.enableAction);
        viewModel.viewActions.subscribe(ErrorViewLambda.hideLoadingAction);
    }

    public InstagramErrorConsumer(EnterInstagramViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
