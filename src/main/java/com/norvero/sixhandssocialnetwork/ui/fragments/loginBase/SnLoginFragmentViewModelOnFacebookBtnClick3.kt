/*
 * Sets a LoginView's Facebook permission scopes to a fixed list holding only public_profile.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginView

import java.util.Arrays

object SnLoginFragmentViewModelOnFacebookBtnClick3: (LoginView)->Unit {
    override fun invoke(view: LoginView) {
        view.setScopes(Arrays.asList("public_profile"))
    }
}
