package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.AuthAction

/**
 * Loading action that hides the progress indicator once the registration check finishes.
 */
object SnLoginFragmentViewModelCheckIfUserCompleteRegistration3_1: (AuthAction)->Unit {
    override fun invoke(loading: AuthAction) {
        loading.hideLoading()
    }
}
