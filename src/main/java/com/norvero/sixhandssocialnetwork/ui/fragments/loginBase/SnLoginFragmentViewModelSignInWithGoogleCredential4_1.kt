/*
 * Stateless action that makes a LoginCallback hide its loading indicator when invoked.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginCallback

object SnLoginFragmentViewModelSignInWithGoogleCredential4_1: (LoginCallback)->Unit {
    override fun invoke(loading: LoginCallback) {
        loading.hideLoading()
    }
}
