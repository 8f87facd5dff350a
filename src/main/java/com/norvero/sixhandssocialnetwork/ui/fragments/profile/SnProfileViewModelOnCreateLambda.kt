package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import app.profile.tabs.ProfileTabsListener

class SnProfileViewModelOnCreateLambda(private val model: SnProfileViewModel) :
    Function1<ProfileTabsListener, Unit> {
    override operator fun invoke(listener: ProfileTabsListener) {
        // The refresh indicator stays on while needsUserLoad is true; userData must already be
        // assigned.
        listener.setRefreshing(model.userData.needsUserLoad)
    }
}
