/*
 * Turns a failed bio save into view actions: it prints the stack trace, sends a network or unknown
 * error action, then unblocks the screen and hides the loading indicator.
 */
package app.ui.enterbio;

import java.net.UnknownHostException;
import io.reactivex.functions.Consumer;

import unnamed.DialogErrorLambda;

public final class BioErrorConsumer<T> implements Consumer<Throwable> {
    public final EnterBioViewModel viewModel;

    @Override
    public void accept(Throwable it) {
        it.printStackTrace();
        Throwable cause = it.getCause();
        // Only looks two levels down. An X caused by a Y caused by UnknownHostException counts as
        // a network error, but an UnknownHostException thrown directly or wrapped once takes the
        // unknown-error branch.
        if ((cause != null ? cause.getCause() : null) instanceof UnknownHostException) {
            viewModel.viewActions.subscribe(DialogErrorLambda.showNetworkErrorAction);
        } else {
            viewModel.viewActions.subscribe(DialogErrorLambda.showUnknownErrorAction);
        }
        viewModel.viewActions.subscribe(DialogErrorLambda.unblockAction);
        viewModel.viewActions.subscribe(DialogErrorLambda.hideLoadingAction);
    }

    /**
     * The bio argument is not kept.
     */
    public BioErrorConsumer(EnterBioViewModel viewModel, String bio) {
        this.viewModel = viewModel;
    }
}
