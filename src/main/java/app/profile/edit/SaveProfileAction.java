package app.profile.edit;

import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModel$onSaveBtnClick$1$1$4$3;

import app.binding.SubscriptionConfig;
import app.social.model.UserProfile;

import x.c.p.a;

import z.h.b.f;

import java.util.UUID;

/**
 * Completion step of the save flow: it starts a new session id, posts clear and reset messages,
 * then navigates.
 */
public final class SaveProfileAction implements a {

    public final ProfileEditViewModel viewModel;

    public SaveProfileAction(final UserProfile user, ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        SubscriptionConfig.Companion companion = SubscriptionConfig.Companion;
        // Every run replaces the static SubscriptionConfig.sessionId with a fresh random id.
        String sessionId = UUID.randomUUID().toString();
        f.b(sessionId, "UUID.randomUUID().toString()");
        SubscriptionConfig.sessionId = sessionId;
        viewModel.messages.subscribe(
                ReceiverActionLambda.clearAction);
        viewModel.messages.subscribe(
                ReceiverActionLambda.resetAction);
        viewModel.navigation.subscribe(
                SnProfileEditViewModel$onSaveBtnClick$1$1$4$3.a);
    }
}
