package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import app.profile.tabs.ProfileTabsListener

class SnProfileViewModelOnCreateLambda(private val model: SnProfileViewModel) :
    Function1<ProfileTabsListener, Unit> {
    override operator fun invoke(listener: ProfileTabsListener) {
        // Only another user's profile needs loading; userData must already be assigned.
        listener.setGuestView(model.userData.needsUserLoad)
    }
}
