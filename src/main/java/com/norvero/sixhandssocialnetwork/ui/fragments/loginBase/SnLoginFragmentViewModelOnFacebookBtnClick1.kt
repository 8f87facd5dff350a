/*
 * Receives the Facebook login result for a LoginViewModel. On cancel or error, it passes a
 * show-error action to loginViewEvents. On success, it first passes a show-loading action to
 * errorEvents. It then starts an Rx sign-in with the access token on the io scheduler, and the
 * success and error consumers receive the outcome on the main thread.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

import d.a.a.b.b.login.FacebookSignInSingle
import d.a.a.b.b.login.FacebookSignInErrorConsumer
import d.a.a.b.b.login.SignInSuccessConsumer
import d.a.a.b.b.login.LoginViewModel

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SnLoginFragmentViewModelOnFacebookBtnClick1(@JvmField val viewModel: LoginViewModel) :
    FacebookCallback<LoginResult> {
    override fun onCancel() {
        viewModel.loginViewEvents.subscribe(SnLoginFragmentViewModelOnFacebookBtnClick1OnCancel1)
    }

    override fun onError(error: FacebookException) {
        viewModel.loginViewEvents.subscribe(SnLoginFragmentViewModelOnFacebookBtnClick1OnError1)
    }

    override fun onSuccess(result: LoginResult) {
        result?.run {
            viewModel.errorEvents.subscribe(SnLoginFragmentViewModelSignInWithFacebookCredential1)
            // Signs in with the Facebook access token asynchronously; the subscription is kept on the view model.
            viewModel.disposable = Single.create(FacebookSignInSingle<Any>(viewModel, accessToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SignInSuccessConsumer<Any>(viewModel), FacebookSignInErrorConsumer<Any>(viewModel))
        }
        // This view action is sent right after the sign-in is subscribed, before the sign-in
        // result arrives.
        viewModel.loginViewEvents.subscribe(SnLoginFragmentViewModelOnFacebookBtnClick1OnSuccess3)
    }
}
