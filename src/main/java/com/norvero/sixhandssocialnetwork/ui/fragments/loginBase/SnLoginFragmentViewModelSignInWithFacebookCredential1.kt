package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.AuthAction

/**
 * Shows loading while the Facebook credential sign-in runs.
 */
object SnLoginFragmentViewModelSignInWithFacebookCredential1: (AuthAction)->Unit {
    override fun invoke(loading: AuthAction) {
        loading.showLoading()
    }
}
