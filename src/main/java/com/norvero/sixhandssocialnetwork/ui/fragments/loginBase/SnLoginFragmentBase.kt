package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ConsumerObserver
import app.databinding.FragmentSnLoginBinding2 as FragmentSnLoginBinding
import app.billing.callback.TokenCallback
import d.a.a.b.b.login.GoogleSignInCallback
import d.a.a.b.b.login.LoginCallback
import d.a.a.b.b.login.LoginNavigator
import d.a.a.b.b.login.LoginView
import d.a.a.b.b.login.LoginViewModel
import app.util.NetworkErrors as ViewUtils
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.norvero.sixhandssocialnetwork.ui.SnActivity

/**
 * Base login screen for subclasses, which receive view-model events through the interfaces it
 * implements and start Facebook or Google sign-in through the host activity, which must be an
 * SnActivity or the cast throws.
 */
abstract class SnLoginFragmentBase : Fragment(), LoginView,
        GoogleSignInCallback, LoginNavigator, LoginCallback {

    /**
     * Assigned in onCreateView, so any use before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: LoginViewModel
    lateinit var binding: FragmentSnLoginBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // LoginManager, which the Facebook button reaches, needs the SDK initialised first
        FacebookSdk.sdkInitialize(requireContext().applicationContext)
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentSnLoginBinding.inflate(inflater)
        ViewUtils.setProgressColor(binding.progress, -1)
        // Kept hidden until the view model calls showLoading.
        binding.progressLayout.visibility = View.GONE

        // Scoped to the fragment, so the view model outlives view recreation while the observers
        // below, tied to viewLifecycleOwner, are dropped with each view and so are not registered
        // twice.
        vm = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding.setViewModel(vm)

        // init observers
        vm.loginViewEvents.observe(viewLifecycleOwner, ConsumerObserver(this))
        vm.navigationEvents.observe(viewLifecycleOwner, ConsumerObserver(this))
        vm.googleSignInEvents.observe(viewLifecycleOwner, ConsumerObserver(this))
        vm.errorEvents.observe(viewLifecycleOwner, ConsumerObserver(this))

        return binding.root
    }

    /**
     * Subclass hook, run after the base has torn down the view.
     */
    open fun onViewCleanup() {}

    override fun onDestroyView() {
        super.onDestroyView()

        onViewCleanup()
    }

    override fun showLoading() {
        binding.progressLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressLayout.visibility = View.GONE
    }

    override fun setScopes(scopes: MutableCollection<String>) {
        val activity = requireActivity() as SnActivity
        // Starts Facebook login; the outcome reaches whatever callbackManager the activity holds.
        LoginManager.getInstance().logInWithReadPermissions(activity, scopes)
    }

    override fun showError() {
        (requireActivity() as SnActivity).callbackManager = null
    }

    override fun showSignInResult(callbackManager: CallbackManager?) {
        (requireActivity() as SnActivity).callbackManager = callbackManager
    }

    override fun signInWithGoogle(options: GoogleSignInOptions, callback: TokenCallback) {
        val activity = requireActivity() as SnActivity
        val signInIntent = GoogleSignIn.getClient(activity, options).signInIntent
        // Set before the intent starts so the activity's result handling can pass the Google token
        // to this callback.
        activity.googleSignInCallback = callback
        // request code 0 identifies the Google sign-in result
        activity.startActivityForResult(signInIntent, 0)
    }

}
