/*
 * Runs a username entry screen in one of two modes, entering a new name or editing one, and acts
 * as both the view and the navigator that its view model's events are applied to. onCreateView
 * reads the mode argument, picks the matching view model and subscribes to its view and navigation
 * events. The Done key sends the typed text to onSaveBtnClick. While blocked, an overlay shows and
 * a callback that does nothing swallows back presses.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ConsumerObserver
import app.databinding.EnterUsernameBinding as FragmentSnEnterUsernameBinding
import app.usernames.viewmodel.SnEditUsernameViewModel
import app.usernames.viewmodel.UsernameRegistrationViewModel as SnEnterUsernameViewModel
import app.usernames.viewmodel.UsernameNavigation as UsernameNavigator
import app.usernames.viewmodel.UsernameView
import app.usernames.viewmodel.UsernameViewModel
import app.util.NetworkErrors.hideKeyboard
import app.util.NetworkErrors.setProgressColor as tint
import app.util.NetworkErrors.toVisibility as visibility
import com.norvero.sixhandssocialnetwork.ui.SnActivity

abstract class SnEnterUsernameFragmentBase : Fragment(), UsernameView, UsernameNavigator {

    class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // Ignore
        }
    }

    lateinit var binding: FragmentSnEnterUsernameBinding
    lateinit var vm: UsernameViewModel
    lateinit var backPressedCallback: OnBackPressedCallback
    lateinit var mode: Mode


    fun submitUsername() {
        val un = binding.usernameField.text.toString()
        vm.onSaveBtnClick(un)
        hideKeyboard(requireActivity())
    }

    override fun showSaveButton() {
        binding.submitButton.visibility = View.VISIBLE
        binding.progress.visibility = View.INVISIBLE
    }

    override fun showProgress() {
        binding.submitButton.visibility = View.INVISIBLE
        binding.progress.visibility = View.VISIBLE
    }

    override fun setBlocked(blocked: Boolean) {
        // The back button shows only in EDIT mode while unblocked; for example, EDIT mode and
        // blocked gives a hidden button.
        binding.backButton.visibility = visibility(!blocked && mode == Mode.EDIT)
        binding.block.visibility = visibility(blocked)
        backPressedCallback.isEnabled = blocked
    }

    override fun hideUsernameError() {
        binding.usernameExistsError.visibility = View.INVISIBLE
        binding.errorIcon.visibility = View.INVISIBLE
    }

    override fun showUsernameError(messageRes: Int) {
        binding.usernameExistsError.setText(messageRes)
        binding.usernameExistsError.visibility = View.VISIBLE
    }

    override fun hideErrorIcon() {
        // GONE, unlike the INVISIBLE used in hideUsernameError, also gives up the icon's space in
        // the layout.
        binding.errorIcon.visibility = View.GONE
    }

    override fun showErrorIcon() {
        binding.errorIcon.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSnEnterUsernameBinding.inflate(inflater)
        binding.setFragment(this)

        val snActivity = requireActivity() as SnActivity
        snActivity.setLayoutListening(true)
        tint(binding.progress, 0xff_ff_ff_ff.toInt())

        // Only the Done action submits; returning false for other actions lets the editor's
        // default handling run.
        binding.usernameField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitUsername()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // A missing argument, or one that is not a Mode, falls back to ENTER, so the edit view
        // model is chosen only when EDIT is passed.
        mode = (arguments?.getSerializable("mode") as? Mode) ?: Mode.ENTER
        binding.backButton.visibility = visibility(mode == Mode.EDIT)

        vm = if (mode == Mode.ENTER) {
            ViewModelProvider(this).get(SnEnterUsernameViewModel::class.java)
        } else {
            ViewModelProvider(this).get(SnEditUsernameViewModel::class.java)
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        vm.viewEvents.observe(viewLifecycleOwner, ConsumerObserver(this))
        vm.navigationEvents.observe(viewLifecycleOwner, ConsumerObserver(this))

        hideUsernameError()
        showSaveButton()
        // The callback starts disabled and must be assigned before setBlocked runs, because
        // setBlocked writes its isEnabled and an unassigned lateinit would throw.
        backPressedCallback = BackPressedCallback(false)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )

        setBlocked(false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hook for subclasses, called after the framework has torn down the view.
        onViewDestroyed()
    }

    open fun onViewDestroyed() {
    }

    abstract fun onReady()
}
