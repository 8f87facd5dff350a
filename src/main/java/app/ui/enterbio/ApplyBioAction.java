/*
 * Runs once the bio change completes: it writes the new bio onto the in-memory user profile, then
 * sends the saved notification through the view model's navigation events.
 */
package app.ui.enterbio;

import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.ui.fragments.enterBio.NotifySavedOnSaveClick6;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyBioAction implements Action {
    public final UserProfile user;
    public final EnterBioViewModel viewModel;
    public final String bio;

    @Override
    public final void run() {
        UserProfile user = this.user;
        String bio = this.bio;
        // A null bio throws before the profile is touched, so user.bio is never set to null and no
        // navigation event is sent.
        if (bio == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        user.bio = bio;
        viewModel.navigationEvents.subscribe(NotifySavedOnSaveClick6.INSTANCE);
    }

    public ApplyBioAction(UserProfile user, EnterBioViewModel viewModel, String bio) {
        this.user = user;
        this.viewModel = viewModel;
        this.bio = bio;
    }
}
