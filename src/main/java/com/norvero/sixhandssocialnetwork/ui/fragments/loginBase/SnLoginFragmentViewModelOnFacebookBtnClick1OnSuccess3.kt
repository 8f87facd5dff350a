/*
 * Makes a LoginView show its error and is sent after a Facebook token sign-in starts.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginView

object SnLoginFragmentViewModelOnFacebookBtnClick1OnSuccess3: (LoginView)->Unit {
    override fun invoke(view: LoginView) {
        view.showError()
    }
}
