/*
 * Error consumer for a profile save. It hands the message subject a retry action and then a cancel
 * action, in that order, and prints the stack trace. Only the view model is kept from the
 * constructor arguments.
 */
package app.profile.edit;

import app.social.model.UserProfile;

import io.reactivex.functions.Consumer;
import unnamed.ReceiverActionLambda;

public final class SaveErrorHandler<T> implements Consumer<Throwable> {

    public final ProfileEditViewModel viewModel;

    public SaveErrorHandler(final UserProfile user, ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable th) {
        viewModel.messages.subscribe(
                ReceiverActionLambda.retryAction);
        viewModel.messages.subscribe(
                ReceiverActionLambda.cancelAction);
        th.printStackTrace();
    }
}
