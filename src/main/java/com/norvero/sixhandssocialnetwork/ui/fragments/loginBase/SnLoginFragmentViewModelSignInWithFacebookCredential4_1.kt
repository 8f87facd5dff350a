package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.AuthAction

/**
 * Hides loading once the Facebook credential sign-in ends.
 */
object SnLoginFragmentViewModelSignInWithFacebookCredential4_1: (AuthAction)->Unit {
    override fun invoke(loading: AuthAction) {
        loading.hideLoading()
    }
}
