package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.NavigationView

/**
 * Navigation action that sends the user to the main screen.
 */
object SnLoginFragmentViewModelLoadUser2_1 : (NavigationView) -> Unit {
    override fun invoke(view: NavigationView) {
        view.navigateToMain()
    }
}
