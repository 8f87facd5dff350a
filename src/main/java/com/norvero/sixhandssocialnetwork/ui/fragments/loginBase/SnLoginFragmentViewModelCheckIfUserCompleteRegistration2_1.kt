package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.NavigationView

/**
 * Action posted to a navigation view; sends the user to the registration screen.
 */
object SnLoginFragmentViewModelCheckIfUserCompleteRegistration2_1: (NavigationView)->Unit {
    override fun invoke(view: NavigationView) {
        view.navigateToRegistration()
    }
}
