package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.LoginView

/**
 * Posted after every Facebook success callback, including one with a null result.
 */
object SnLoginFragmentViewModelOnFacebookBtnClick1OnSuccess3: (LoginView)->Unit {
    override fun invoke(view: LoginView) {
        view.resetState()
    }
}
