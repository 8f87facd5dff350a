package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.AuthAction

/**
 * Hides loading once the Google credential sign-in ends.
 */
object SnLoginFragmentViewModelSignInWithGoogleCredential4_1: (AuthAction)->Unit {
    override fun invoke(loading: AuthAction) {
        loading.hideLoading()
    }
}
