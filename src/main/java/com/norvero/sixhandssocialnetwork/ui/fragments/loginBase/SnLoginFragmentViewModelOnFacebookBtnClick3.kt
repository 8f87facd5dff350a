package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import app.navigation.actions.ui.login.auth.LoginView

import java.util.Arrays

/**
 * Starts Facebook login asking only for the public profile read permission.
 */
object SnLoginFragmentViewModelOnFacebookBtnClick3: (LoginView)->Unit {
    override fun invoke(view: LoginView) {
        view.logInWithReadPermissions(Arrays.asList("public_profile"))
    }
}
