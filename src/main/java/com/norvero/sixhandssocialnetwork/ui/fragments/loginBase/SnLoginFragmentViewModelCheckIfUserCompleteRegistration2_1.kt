/*
 * Action for LoginNavigator listeners that sends the user to the registration screen.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginNavigator

object SnLoginFragmentViewModelCheckIfUserCompleteRegistration2_1: (LoginNavigator)->Unit {
    override fun invoke(view: LoginNavigator) {
        view.onNavigateToRegistration()
    }
}
