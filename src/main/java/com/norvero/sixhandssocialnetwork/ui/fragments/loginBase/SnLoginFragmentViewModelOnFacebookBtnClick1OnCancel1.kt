/*
 * Makes a LoginView show its error and is sent when Facebook login is cancelled.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginView

object SnLoginFragmentViewModelOnFacebookBtnClick1OnCancel1: (LoginView)->Unit {
    override fun invoke(view: LoginView) {
        view.showError()
    }
}
