/*
 * Makes a LoginCallback show its loading indicator and is sent before a Facebook token sign-in
 * starts.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginCallback

object SnLoginFragmentViewModelSignInWithFacebookCredential1: (LoginCallback)->Unit {
    override fun invoke(loading: LoginCallback) {
        loading.showLoading()
    }
}
