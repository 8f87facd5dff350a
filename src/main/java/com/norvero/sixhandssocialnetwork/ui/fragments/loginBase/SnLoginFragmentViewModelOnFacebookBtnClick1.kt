package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

import app.navigation.actions.ui.login.auth.FacebookCredentialCallable
import app.navigation.actions.ui.login.auth.FacebookSignInError
import app.navigation.actions.ui.login.auth.FacebookSignInSuccess
import app.navigation.actions.ui.login.auth.SnLoginFragmentViewModel

import x.c.j
import x.c.n.a.a

/**
 * Facebook login callback that turns each outcome into actions posted to the view model's queues.
 */
class SnLoginFragmentViewModelOnFacebookBtnClick1(val viewModel: SnLoginFragmentViewModel) :
    FacebookCallback<LoginResult> {
    override fun onCancel() {
        viewModel.viewActions.post(SnLoginFragmentViewModelOnFacebookBtnClick1OnCancel1)
    }

    override fun onError(error: FacebookException?) {
        viewModel.viewActions.post(SnLoginFragmentViewModelOnFacebookBtnClick1OnError1)
    }

    /**
     * A null result skips sign-in but still resets the view state.
     */
    override fun onSuccess(result: LoginResult?) {
        // Loading is shown before the sign-in starts so it covers the whole request.
        result?.run {
            viewModel.loadingActions.post(SnLoginFragmentViewModelSignInWithFacebookCredential1)
            // Signs in with the Facebook access token asynchronously; the subscription is kept on the view model.
            viewModel.disposable = j.a(FacebookCredentialCallable(viewModel, accessToken))
                .f(x.c.r.a.b_3)
                .b(a.a())
                .c(FacebookSignInSuccess(viewModel), FacebookSignInError(viewModel))
        }
        // Runs even when sign-in is still pending, so the view is reset while loading stays
        // visible.
        viewModel.viewActions.post(SnLoginFragmentViewModelOnFacebookBtnClick1OnSuccess3)
    }
}
