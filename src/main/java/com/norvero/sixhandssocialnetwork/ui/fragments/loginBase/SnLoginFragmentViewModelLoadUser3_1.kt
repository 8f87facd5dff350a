package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.AuthAction

/**
 * Loading action that hides the progress indicator once loading the user finishes.
 */
object SnLoginFragmentViewModelLoadUser3_1: (AuthAction)->Unit {
    override fun invoke(loading: AuthAction) {
        loading.hideLoading()
    }
}
