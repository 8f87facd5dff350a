/*
 * Stateless action that makes any LoginCallback it is given hide its loading indicator.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginCallback

object SnLoginFragmentViewModelCheckIfUserCompleteRegistration3_1: (LoginCallback)->Unit {
    override fun invoke(loading: LoginCallback) {
        loading.hideLoading()
    }
}
