/*
 * Runs the profile edit screen. onCreateView builds the binding, the two NavControllers and the
 * ProfileEditViewModel before anything else reads them. It also ties the view model's event and
 * user streams to the view lifecycle. onActivityCreated then seeds currentUser, which makes the
 * observer fill the avatar and text fields. The fragment implements the image, view and session
 * callbacks, so the view model's actions call straight back into it. Those calls pick images, show
 * the avatar, toggle the saving state and close the screen.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import app.binding.ConsumerObserver
import app.binding.SubscriptionConfig
import app.profile.edit.ClosableSession
import app.profile.edit.ImageSelectionCallback
import app.profile.edit.ProfileEditView
import app.profile.edit.ProfileEditViewModel
import com.norvero.sixhandssocialnetwork.R
import com.norvero.sixhandssocialnetwork.SnAppBase
import app.billing.callback.UriCallback
import app.social.model.UserProfile
import app.databinding.ProfileEditBaseBinding
import d.a.a.di.AppComponent
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.ui.SnActivity
import app.util.NetworkErrors as ViewUtils

class SnProfileEditFragment : Fragment(), ImageSelectionCallback, ProfileEditView, ClosableSession {

    /**
     * All of these are assigned in onCreateView and must not be read earlier.
     */
    lateinit var backPressedCallback: OnBackPressedCallback
    lateinit var binding: ProfileEditBaseBinding
    lateinit var vm: ProfileEditViewModel
    lateinit var nc: NavController
    lateinit var tabNC: NavController
    /**
     * The cast throws ClassCastException if the component is not an AppComponent.
     */
    private val repository = (SnAppBase.getAppComponent() as AppComponent).fAnalytics
    /**
     * Holds the latest avatar load so it can be cleared before the next load and when the view is
     * destroyed.
     */
    private var imageTarget: Target<*>? = null

    /**
     * The activity shows the picker, checking permission first, and reports the chosen image
     * through uriCallback.
     */
    override fun setImageListener(uriCallback: UriCallback) {
        (requireActivity() as SnActivity).pickImageWithPermission(uriCallback)
    }

    private fun loadAvatar(uri: Any) {
        // Cancels the previous load, so an older image cannot replace a newer one or hide the
        // spinner early.
        Glide.with(requireContext()).clear(imageTarget)
        binding.avatarProgress.visibility = View.VISIBLE
        // The lambda hides the spinner when loadImage invokes it.
        imageTarget = ViewUtils.loadImage(binding.avatar, uri, SubscriptionConfig.sessionId) {
            binding.avatarProgress.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If no user is signed in, currentUser stays unset and the fields keep their layout
        // defaults. Otherwise setting it triggers the observer and bindProfile.
        vm.appData.userLiveData.value?.data?.let { vm.currentUser.value = it }
    }

    override fun showAvatar(uri: Uri) {
        loadAvatar(uri)
    }

    override fun close() {
        // The edit screen leaves the fullscreen stack before the profile tab is updated.
        nc.popBackStack()
        // After a sign-out the profile tab shows the login, as a signed-out start does.
        if (vm.appData.activeUser == null) return tabNC.navigate(ActionOnlyNavDirections(R.id.toLogin))
        // Refresh happens only when the profile tab shows snProfileFragment. Any other
        // destination, or none, is left as is.
        val currentId = tabNC.currentDestination?.id
        if (currentId == R.id.snProfileFragment) {
            tabNC.navigate(ActionOnlyNavDirections(R.id.refresh))
        }
    }

    override fun setSaving(isSaving: Boolean) {
        // The two flags are inverse: saving hides the back button, shows the blocking overlay, and
        // turns on the callback that swallows system back.
        binding.backBtn.visibility = ViewUtils.toVisibility(!isSaving)
        binding.block.visibility = ViewUtils.toVisibility(isSaving)
        backPressedCallback.isEnabled = isSaving
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
        // INVISIBLE keeps the button's space, so the layout does not shift while the progress
        // shows.
        binding.saveBtn.visibility = View.INVISIBLE
    }

    override fun hideProgress() {
        binding.progress.visibility = View.INVISIBLE
        binding.saveBtn.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileEditBaseBinding.inflate(inflater)
        binding.fragment = this
        ViewUtils.setProgressColor(binding.progress, Color.WHITE)
        ViewUtils.setProgressColor(binding.avatarProgress, Color.WHITE)
        // The fullscreen host holds this screen, while the profile host holds the tab that close()
        // updates afterwards.
        nc = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)
        tabNC = Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment)
        vm = ViewModelProvider(this).get(ProfileEditViewModel::class.java)
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed.
        vm.messages.observe(viewLifecycleOwner, ConsumerObserver(this))
        vm.dialogs.observe(viewLifecycleOwner, ConsumerObserver(this))
        vm.navigation.observe(viewLifecycleOwner, ConsumerObserver(this))
        vm.currentUser.observe(viewLifecycleOwner, Observer { bindProfile(this, it) })
        binding.viewModel = vm
        hideProgress()
        // Starts disabled, and setSaving is the only place that enables it.
        backPressedCallback = object : OnBackPressedCallback(false) {
            // Enabled only while saving, so back presses are swallowed then
            override fun handleOnBackPressed() { }
        }
        // Registered with the view's lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )
        setSaving(false)
        repository.setScreen(AnalyticsScreen.EDIT_PROFILE)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view destruction, even though the view model itself can outlive the view.
        vm.disposeAll()
        Glide.with(requireContext().applicationContext).clear(imageTarget)
    }

    companion object{
        /**
         * An empty instagram or bio shows the prompt string resource instead. For example, bio ""
         * shows R.string.addBio.
         */
        private fun bindProfile(fragment: SnProfileEditFragment, profile: UserProfile) {
            fragment.loadAvatar(profile.userRef)
            fragment.binding.userName.setText(profile.userName)
            if (profile.instagram.isEmpty()) {
                fragment.binding.instagram.setText(R.string.addInstagram)
            } else {
                fragment.binding.instagram.setText(profile.instagram)
            }
            if (profile.bio.isEmpty()) {
                fragment.binding.bio.setText(R.string.addBio)
            } else {
                fragment.binding.bio.setText(profile.bio)
            }
        }
    }
}
