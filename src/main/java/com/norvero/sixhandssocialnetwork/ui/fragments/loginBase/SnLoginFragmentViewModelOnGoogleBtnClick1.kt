/*
 * Starts Google sign-in on a GoogleSignInCallback with the stored options. It passes a
 * GoogleSignInHandler that wraps this action, so the handler can reach its viewModel.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import d.a.a.b.b.login.GoogleSignInCallback
import d.a.a.b.b.login.GoogleSignInHandler
import d.a.a.b.b.login.LoginViewModel

class SnLoginFragmentViewModelOnGoogleBtnClick1(
    @JvmField val viewModel: LoginViewModel, val options: GoogleSignInOptions
) : (GoogleSignInCallback) -> Unit {
    override fun invoke(googleAuth: GoogleSignInCallback) {
        googleAuth.signInWithGoogle(options, GoogleSignInHandler(this))
    }
}
