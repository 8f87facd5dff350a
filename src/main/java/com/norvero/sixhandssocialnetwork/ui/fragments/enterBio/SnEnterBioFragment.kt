/*
 * Shows the screen where the user's bio is edited. The fragment inflates its binding, finds the
 * fullscreen and profile-tab navigation controllers, and gets an EnterBioViewModel that fills the
 * field from user data. It also observes the view model's navigationEvents and viewActions through
 * a ConsumerObserver built on itself, since it implements EnterBioEvents and EnterBioView. A text
 * watcher enforces the line and length limits. Saving refreshes the profile tab when it shows the
 * profile and then pops this screen.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterBio

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.Navigation
import android.content.res.ColorStateList
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.ui.SnActivity
import app.binding.ConsumerObserver
import social.network.app.R
import app.binding.SubscriptionConfig
import app.databinding.SnEnterBioFragmentBinding
import d.a.a.di.AppComponent
import app.ui.enterbio.EnterBioEvents
import app.ui.enterbio.EnterBioView
import app.ui.enterbio.EnterBioViewModel
import app.util.NetworkErrors

class SnEnterBioFragment : Fragment(), EnterBioEvents, EnterBioView {
    /**
     * Used only to record the EDIT_BIO screen once the view is set up.
     */
    private val tracker = (SnAppBase.getAppComponent() as AppComponent).getFAnalytics()
    lateinit var binding: SnEnterBioFragmentBinding
    private lateinit var nc: NavController
    private lateinit var profileTabNC: NavController
    lateinit var vm: EnterBioViewModel
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SnEnterBioFragmentBinding.inflate(inflater).apply {
            setFragment(this@SnEnterBioFragment)
        }
        NetworkErrors.setProgressColor(binding.progress, Color.WHITE)
        (requireActivity() as SnActivity).setLayoutListening(true)
        // nc closes this screen and profileTabNC refreshes the profile after a save; both hosts
        // must exist in the activity's layout when the view is created.
        nc = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)
        profileTabNC = Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment)
        // Scoped to this fragment, so the view model outlives view re-creation while the fragment
        // stays.
        vm = ViewModelProvider(this).get(EnterBioViewModel::class.java)
        vm.userLiveData.observe(viewLifecycleOwner, Observer {
            // Loading and error events leave the field as typed; only a successful load with data
            // overwrites it.
            if (it.status == Status.SUCCESS) it.data?.let {
                binding.bioField.setText(it.bio)
            }
        })
        // Both streams are handled through this fragment's EnterBioEvents and EnterBioView
        // methods.
        vm.navigationEvents.observe(viewLifecycleOwner, ConsumerObserver(this))
        vm.viewActions.observe(viewLifecycleOwner, ConsumerObserver(this))
        binding.bioField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                //Do nothing
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Undo the last input once the bio exceeds the allowed number of lines
                if (binding.bioField.lineCount > SubscriptionConfig.defaultColumns) {
                    binding.bioField.text?.delete(binding.bioField.selectionEnd - 1, binding.bioField.selectionStart)
                } else {
                    // With a counterMaxLength of 150, 151 characters turn the counter red and hide
                    // the save button, and deleting one character restores both.
                    binding.bioFieldLayout.setCounterTextColor(ColorStateList.valueOf(
                        if (s.length > binding.bioFieldLayout.counterMaxLength) Color.RED
                        else Color.WHITE))

                    binding.saveBtn.visibility = NetworkErrors.toVisibility(s.length <= binding.bioFieldLayout.counterMaxLength)
                }
            }
        })
        // Must be assigned before setBlocked runs, because setBlocked writes to this lateinit
        // property. Registering with viewLifecycleOwner removes it together with the view.
        backPressedCallback = BackPressedCallback(false)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Starts unblocked, with no error message and the save button shown instead of the
        // spinner.
        setBlocked(false)
        hideMessage()
        hideLoading()
        tracker.setScreen(AnalyticsScreen.EDIT_BIO)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun navigateBack() {
        // Hides the keyboard first, so it does not stay open over the screen that is popped to.
        NetworkErrors.hideKeyboard(requireActivity())
        nc.popBackStack()
    }

    override fun hideLoading() {
        // The save button and the progress indicator share the same place, so one is always hidden
        // while the other shows.
        binding.saveBtn.visibility = View.VISIBLE
        binding.progress.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        binding.saveBtn.visibility = View.INVISIBLE
        binding.progress.visibility = View.VISIBLE
    }

    override fun setBlocked(blocked: Boolean) {
        // The back button and the blocking overlay are always in opposite states.
        binding.backBtn.visibility = NetworkErrors.toVisibility(!blocked)
        binding.block.visibility = NetworkErrors.toVisibility(blocked)
        // Back presses are swallowed exactly while blocked.
        backPressedCallback.isEnabled = blocked
    }

    override fun hideMessage() {
        binding.erroMsg.visibility = View.INVISIBLE
    }

    /**
     * Takes a string resource id, not literal text.
     */
    override fun showMessage(messageId: Int) {
        binding.erroMsg.setText(messageId)
        binding.erroMsg.visibility = View.VISIBLE
    }

    override fun notifySaved() {
        // With no current destination, or with another screen on top in the profile tab, nothing
        // is refreshed, but this screen still closes.
        profileTabNC.currentDestination?.let { destination ->
            if (destination.id == R.id.snProfileFragment) {
                profileTabNC.navigate(ActionOnlyNavDirections(R.id.refresh))
            }
        }
        navigateBack()
    }
}
