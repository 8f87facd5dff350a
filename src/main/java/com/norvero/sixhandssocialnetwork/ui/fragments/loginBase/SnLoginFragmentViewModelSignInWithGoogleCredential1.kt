/*
 * Stateless action that makes any LoginCallback it is given show its loading indicator.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginCallback

object SnLoginFragmentViewModelSignInWithGoogleCredential1: (LoginCallback)->Unit {
    override fun invoke(loading: LoginCallback) {
        loading.showLoading()
    }
}
