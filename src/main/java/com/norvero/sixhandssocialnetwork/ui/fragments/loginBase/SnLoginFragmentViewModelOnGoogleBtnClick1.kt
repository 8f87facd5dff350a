package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import app.navigation.actions.ui.login.auth.GoogleAuthHandler
import app.navigation.actions.ui.login.auth.GoogleConnectionCallback
import app.navigation.actions.ui.login.auth.SnLoginFragmentViewModel

/**
 * Holds the view model and sign-in options needed to connect to Google.
 */
class SnLoginFragmentViewModelOnGoogleBtnClick1(
    val viewModel: SnLoginFragmentViewModel, val options: GoogleSignInOptions
) : (GoogleAuthHandler) -> Unit {
    /**
     * Passes this handler itself to the connection callback, so the callback can reach the view
     * model and options.
     */
    override fun invoke(googleAuth: GoogleAuthHandler) {
        googleAuth.connect(options, GoogleConnectionCallback(this))
    }
}
