package app.profile.edit;

import app.social.model.UserProfile;

import x.c.p.c;

/**
 * Save failure handler: it posts retry and cancel messages to the view, then prints the stack
 * trace.
 */
public final class SaveErrorHandler<T> implements c {

    public final ProfileEditViewModel viewModel;

    public SaveErrorHandler(final UserProfile user, ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object t) {
        Throwable th = (Throwable) t;
        viewModel.messages.subscribe(
                ReceiverActionLambda.retryAction);
        viewModel.messages.subscribe(
                ReceiverActionLambda.cancelAction);
        th.printStackTrace();
    }
}
