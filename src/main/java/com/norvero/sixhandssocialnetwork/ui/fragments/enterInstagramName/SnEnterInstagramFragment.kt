package com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.binding.ConsumerObserver
import app.databinding.EnterInstagramFragmentBinding
import app.ui.enterinstagram.ChangeInstagramSource
import app.ui.enterinstagram.EnterInstagramView
import app.ui.enterinstagram.EnterInstagramViewModel
import app.ui.enterinstagram.InstagramErrorConsumer
import app.ui.enterinstagram.InstagramEvents
import app.ui.enterinstagram.InstagramSavedConsumer
import app.util.NetworkErrors
import com.norvero.sixhandssocialnetwork.R
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.ui.SnActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The Instagram-name editor (reached by toEnterInstagram from the profile edit screen). */
class SnEnterInstagramFragment : Fragment(), EnterInstagramView, InstagramEvents {
    lateinit var binding: EnterInstagramFragmentBinding
    lateinit var fullScreenNC: NavController
    lateinit var vm: EnterInstagramViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnterInstagramFragmentBinding.inflate(inflater)
        binding.setFragment(this)
        NetworkErrors.setProgressColor(binding.progressBar, Color.WHITE)
        (requireActivity() as SnActivity).setLayoutListening(true)
        fullScreenNC = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)
        vm = ViewModelProvider(this).get(EnterInstagramViewModel::class.java)
        vm.appData.userLiveData.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) it.data?.let { user -> binding.nameInput.setText(user.instagram) }
        }
        vm.navigationEvents.observe(viewLifecycleOwner, ConsumerObserver(this))
        vm.viewActions.observe(viewLifecycleOwner, ConsumerObserver(this))
        clearInput()
        hideLoading()
        SnAppBase.getAppComponent().getFAnalytics().setScreen(AnalyticsScreen.EDIT_INSTAGRAM)
        return binding.root
    }

    fun submitInstagramName() {
        NetworkErrors.hideKeyboard(requireActivity())
        val name = binding.nameInput.text.toString().trim()
        if (name == vm.appData.userLiveData.value?.data?.instagram) {
            notifySaved()
            return
        }
        clearInput()
        setEnabled(false)
        showLoading()
        Single.create(ChangeInstagramSource<Any>(vm, name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InstagramSavedConsumer<Any>(vm, name), InstagramErrorConsumer<Any>(vm))
    }

    override fun clearInput() {
        binding.titleText.visibility = View.INVISIBLE
        binding.icon.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        binding.submitButton.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.submitButton.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        binding.nameInput.isEnabled = enabled
        binding.underline.visibility = NetworkErrors.toVisibility(!enabled)
    }

    override fun showKeyboard() {
        binding.nameInput.requestFocus()
        requireContext().getSystemService(InputMethodManager::class.java)
            ?.showSoftInput(binding.nameInput, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun showMessage(messageId: Int) {
        binding.titleText.setText(messageId)
        binding.titleText.visibility = View.VISIBLE
        binding.icon.visibility = View.VISIBLE
    }

    override fun navigateNext() {
        NetworkErrors.hideKeyboard(requireActivity())
        fullScreenNC.popBackStack()
    }

    override fun notifySaved() {
        // As the bio editor does: the profile tab is refreshed when it shows the profile.
        val profileTabNC = Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment)
        if (profileTabNC.currentDestination?.id == R.id.snProfileFragment) profileTabNC.navigate(R.id.refresh)
        navigateNext()
    }
}
