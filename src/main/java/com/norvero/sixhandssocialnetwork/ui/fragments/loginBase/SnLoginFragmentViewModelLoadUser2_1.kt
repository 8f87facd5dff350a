/*
 * Action for LoginNavigator listeners that moves to the home screen and holds no state.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginNavigator

object SnLoginFragmentViewModelLoadUser2_1 : (LoginNavigator) -> Unit {
    override fun invoke(view: LoginNavigator) {
        view.onNavigateToHome()
    }
}
