package app.ui.enterbio;

import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.ui.fragments.enterBio.SnEnterBioViewModel$onSaveBtnClick$1$6$1;

import z.h.b.f;

/**
 * Applies a saved bio to the local profile, then posts the navigation event.
 */
public final class ApplyBioAction implements x.c.p.a {
    public final UserProfile user;
    public final EnterBioViewModel viewModel;
    public final String bio;

    @Override
    public final void run() {
        UserProfile user = this.user;
        String bio = this.bio;
        // A null bio fails before the profile is changed or anything is posted.
        if (bio == null) {
            f.e("<set-?>");
            throw null;
        }
        // Changes the profile object in place; a null user throws here.
        user.bio = bio;
        viewModel.navigationEvents.subscribe(SnEnterBioViewModel$onSaveBtnClick$1$6$1.INSTANCE);
    }

    public ApplyBioAction(UserProfile user, EnterBioViewModel viewModel, String bio) {
        this.user = user;
        this.viewModel = viewModel;
        this.bio = bio;
    }
}
