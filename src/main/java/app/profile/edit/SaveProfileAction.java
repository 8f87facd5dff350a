/*
 * Completion action for a profile save. It starts a new global session id, then hands clear and
 * reset actions to the message subject and finally a close action to the navigation subject.
 */
package app.profile.edit;

import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelSaveNestedCloseLambda;
import unnamed.ReceiverActionLambda;

import app.binding.SubscriptionConfig;
import app.social.model.UserProfile;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class SaveProfileAction implements Action {

    public final ProfileEditViewModel viewModel;

    public SaveProfileAction(final UserProfile user, ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        SubscriptionConfig.SubscriptionConfigCompanion companion = SubscriptionConfig.Companion;
        String sessionId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(sessionId, "UUID.randomUUID().toString()");
        // The field is static, so the fresh random UUID replaces any earlier id for every reader
        // of SubscriptionConfig.
        SubscriptionConfig.sessionId = sessionId;
        viewModel.messages.subscribe(
                ReceiverActionLambda.clearAction);
        viewModel.messages.subscribe(
                ReceiverActionLambda.resetAction);
        // Close is handed over last, after both message actions.
        viewModel.navigation.subscribe(
                SnProfileEditViewModelSaveNestedCloseLambda.INSTANCE);
    }
}
