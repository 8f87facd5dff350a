package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.AuthAction

/**
 * Shows loading while the Google credential sign-in runs.
 */
object SnLoginFragmentViewModelSignInWithGoogleCredential1: (AuthAction)->Unit {
    override fun invoke(loading: AuthAction) {
        loading.showLoading()
    }
}
