/*
 * Each time it is invoked, it passes the held CallbackManager to the LoginView's showSignInResult.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import d.a.a.b.b.login.LoginView
import com.facebook.CallbackManager

class SnLoginFragmentViewModelOnFacebookBtnClick2(val callbackManager: CallbackManager) : (LoginView) -> Unit {
    override fun invoke(view: LoginView) {
        view.showSignInResult(callbackManager)
    }
}
