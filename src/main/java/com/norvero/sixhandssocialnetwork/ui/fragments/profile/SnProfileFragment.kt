/*
 * Shows a profile screen for either the signed-in user or another user (a guest view), depending
 * on whether a "userId" argument is present. onCreateView inflates the binding, finds two
 * navigation controllers and the view model, and sets up tab paging. onActivityCreated then picks
 * where the user data comes from, fills the view model's live data fields and observes both the
 * profile and the following list. The two observers share userProfile and isGuestView, and
 * setGuestView changes isGuestView when it is called through the view model's clickActions
 * subscription. The shared SnAppBase.userDataHolder is created for a guest profile, cleared when
 * the guest profile is left, and cleared when the own-profile view is destroyed.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import app.binding.ConsumerObserver
import app.binding.SubscriptionConfig
import com.norvero.sixhandssocialnetwork.R
import com.norvero.sixhandssocialnetwork.SnAppBase
import app.cloud.AnalyticsTracker
import app.databinding.SnProfileFragmentBinding
import d.a.a.di.UserIdModule
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.exceptions.UserSignOutException
import app.social.model.UserProfile
import app.profile.tabs.pager.ProfileTabFragmentListener
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.Tab
import app.profile.tabs.pager.ProfileTabsAdapter
import app.profile.tabs.ProfileTabsListener
import app.util.NetworkErrors

/**
 * The overrides below are the ProfileTabsListener callbacks, and the fragment passes itself to
 * ConsumerObserver for the view model's click actions.
 */
class SnProfileFragment : Fragment(), ProfileTabsListener {
    lateinit var binding: SnProfileFragmentBinding
    private lateinit var nc: NavController
    lateinit var fullScreenNC: NavController
    private lateinit var vm: SnProfileViewModel
    /**
     * Held so onDestroyView can cancel the avatar load through Glide.
     */
    private var avatarTarget: Target<*>? = null
    /**
     * The last profile delivered with SUCCESS and non-null data. It stays null until then, so the
     * following-list observer skips its button update before the profile arrives.
     */
    @JvmField var userProfile: UserProfile? = null
    @JvmField val analytics: AnalyticsTracker =
        SnAppBase.getAppComponent().fAnalytics
    /**
     * Starts true, so both observers treat the screen as a guest view until setGuestView runs.
     */
    private var isGuestView = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SnProfileFragmentBinding.inflate(inflater)
        binding.fragment = this
        binding.bio.movementMethod = LinkMovementMethod.getInstance()

        binding.instagramLayout.visibility = View.GONE

        NetworkErrors.setProgressColor(binding.progress, Color.WHITE)
        NetworkErrors.setProgressColor(binding.avatarProgress, Color.WHITE)
        NetworkErrors.setProgressColor(binding.subscribeProgress, Color.WHITE)
        binding.subscribeProgress.visibility = View.GONE
        // The progress overlay stays up until the profile observer receives its first SUCCESS.
        binding.progressLayout.visibility = View.VISIBLE

        // Both host fragments must exist in the activity layout, because
        // Navigation.findNavController throws if no NavController is found.
        nc = Navigation.findNavController(
            requireActivity(), R.id.profileNavHostFragment)
        fullScreenNC = Navigation.findNavController(
            requireActivity(), R.id.fullscreenNavHostFragment)

        // Scoped to this fragment, so the view model outlives view recreation within the same
        // fragment.
        vm = ViewModelProvider(this).get(SnProfileViewModel::class.java)
        binding.viewModel = vm
        vm.clickActions.observe(viewLifecycleOwner, ConsumerObserver(this))

        binding.tabVP.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The pager position indexes Tab.values() and the adapter's tabFragments by
                    // ordinal, so page order must match the enum order. For example, page 0 maps
                    // to the first Tab constant.
                    val tab = Tab.values()[position]
                    binding.contentTabButton.setTextColor(
                        if (tab == Tab.CONTENT) Color.WHITE else Color.GRAY)
                    binding.collectionsTabButton.setTextColor(
                        if (tab == Tab.COLLECTIONS) Color.WHITE else Color.GRAY)
                    vm.requestContentsIfEmpty(tab)
                    // The adapter is only attached at the end of onActivityCreated, and this cast
                    // assumes it is always a ProfileTabsAdapter.
                    val adapter = binding.tabVP.adapter as ProfileTabsAdapter
                    val tabFragment = adapter.tabFragments[tab.ordinal]
                    // Let the selected tab refresh its content
                    if (tabFragment is ProfileTabFragmentListener) {
                        tabFragment.onRefreshRequested()
                    }
                }
            })

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A non-null userId selects a guest profile for that user, and null selects the signed-in
        // user. requireArguments throws if the fragment has no arguments.
        val userId = requireArguments().getString("userId")
        vm.apply {
            if (userId != null) {
                // An existing holder is reused as is, and a new one is built only when none is
                // set.
                if (SnAppBase.userDataHolder == null) {
                    SnAppBase.userDataHolder = SnAppBase.getAppComponent()
                        .UserDataComponent(UserIdModule(userId))
                }
                dataStore.setScreen(AnalyticsScreen.GUEST_USER_PROFILE)
                userData = SnAppBase.userDataHolder!!.getUserData()
                userLiveData = userData.userLiveData
            } else {
                // The own-profile path requires an active user, otherwise the !! throws.
                userData = appData.activeUser!!
                // Whenever appData.userLiveData emits, the source switches to the current active
                // user's userLiveData, so changing the active user updates this screen. The
                // emitted value itself is ignored.
                userLiveData = appData.userLiveData.switchMap { _ ->
                    appData.activeUser!!.userLiveData
                }
                // The USER_PROFILE screen is only set and committed when the committed screen is
                // not FOR_YOU.
                if (dataStore.committedScreen != AnalyticsScreen.FOR_YOU) {
                    dataStore.setScreen(AnalyticsScreen.USER_PROFILE)
                    dataStore.commitScreen()
                }
            }
            contentsLiveData = userData.contentsLiveData

            // The guest flag comes from the same userId check as above, keeping the button layout
            // in line with the chosen data source.
            clickActions.subscribe { listener -> listener.setGuestView(userId != null) }

            followingIdsLiveData = appData.userStatusLiveData
        }

        // userData must be a LifecycleObserver, and from here it follows this fragment's
        // lifecycle.
        lifecycle.addObserver(vm.userData)
        vm.userLiveData.observe(viewLifecycleOwner, { userInfoEvent ->
            when (userInfoEvent.status) {
                Status.SUCCESS -> {
                    val user = userInfoEvent.data
                    if (user != null) {
                        userProfile = user
                        // INVISIBLE rather than GONE keeps the row's space in the layout when
                        // there is no instagram handle.
                        if (user.instagram.isEmpty()) {
                            binding.instagramLayout.visibility = View.INVISIBLE
                        } else {
                            binding.instagramLayout.visibility = View.VISIBLE
                            binding.instagram.text = user.instagram
                        }
                        binding.bio.text = user.bio
                        // Run after the text is set, so URLs in the bio become clickable through
                        // the LinkMovementMethod set in onCreateView.
                        Linkify.addLinks(binding.bio, Linkify.WEB_URLS)
                        binding.userName.text = user.userName
                        binding.avatarProgress.visibility = View.VISIBLE
                        // The returned target is kept for onDestroyView, and the trailing lambda
                        // hides the avatar spinner.
                        avatarTarget = NetworkErrors
                            .loadImage(
                                binding.avatar,
                                user.userRef,
                                SubscriptionConfig.sessionId) {
                                binding.avatarProgress.visibility = View.GONE
                            }

                        // The following list may arrive before the profile. Both this observer and
                        // the following observer below apply the same button state, so whichever
                        // event comes second sets it. A followed user gets the unfollow label;
                        // anyone else gets the follow label.
                        val followingIds = vm.followingIdsLiveData.value?.data
                        if (isGuestView && followingIds != null) {
                            binding.editBtn.visibility = View.GONE
                            binding.followBtn.visibility = View.VISIBLE
                            binding.loginToFollowBtn.visibility = View.GONE
                            if (followingIds.contains(user.userId)) {
                                showUnfollow()
                            } else {
                                showFollow()
                            }
                            binding.editFollowBtnsLayout.visibility = View.VISIBLE
                        }
                    }
                    // The overlay is hidden on any SUCCESS, even when the data is null.
                    binding.progressLayout.visibility = View.GONE
                    binding.userName.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    showError(userInfoEvent.error)
                }
                Status.LOADING -> {
                    binding.progressLayout.visibility = View.VISIBLE
                    binding.noInternetConnection.visibility = View.GONE
                    binding.userName.visibility = View.GONE
                }
            }
        })

        // The own profile ignores following-list events, so its edit button is never replaced by
        // follow buttons.
        vm.followingIdsLiveData.observe(viewLifecycleOwner, { userStatusEvent ->
            if (isGuestView) {
                when (userStatusEvent.status) {
                    Status.SUCCESS -> {
                        val followingIds = userStatusEvent.data
                        val user = userProfile
                        if (followingIds != null && user != null) {
                            binding.editBtn.visibility = View.GONE
                            binding.followBtn.visibility = View.VISIBLE
                            binding.loginToFollowBtn.visibility = View.GONE
                            if (followingIds.contains(user.userId)) {
                                showUnfollow()
                            } else {
                                showFollow()
                            }
                            binding.editFollowBtnsLayout.visibility = View.VISIBLE
                        }
                    }
                    Status.LOADING -> {
                        // INVISIBLE hides the buttons while keeping their space, so the layout
                        // does not jump when they reappear.
                        binding.editFollowBtnsLayout.visibility = View.INVISIBLE
                    }
                    // When the following list fails to load, the follow button gives way to a
                    // login-to-follow button.
                    Status.ERROR -> {
                        binding.editBtn.visibility = View.GONE
                        binding.followBtn.visibility = View.GONE
                        binding.loginToFollowBtn.visibility = View.VISIBLE
                        binding.editFollowBtnsLayout.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Attached last, after every view model live data field above has been assigned.
        binding.tabVP.adapter = ProfileTabsAdapter(this)
    }

    private fun showError(e: Throwable?) {
        e?.printStackTrace()
        // Only network errors show the no-internet banner, and other errors change nothing here.
        if (NetworkErrors.isNetworkError(e!!)) {
            binding.noInternetConnection.visibility = View.VISIBLE
        }
        // A sign-out error leaves the profile by popping the profile navigation back stack.
        if (e is UserSignOutException) {
            nc.popBackStack()
        }
    }

    override fun showFollow() {
        binding.followBtn.setTextColor(Color.WHITE)
        binding.followBtn.setText(R.string.follow)
    }

    override fun showUnfollow() {
        binding.followBtn.setTextColor(Color.GRAY)
        binding.followBtn.setText(R.string.unfollow)
    }

    override fun setGuestView(guestView: Boolean) {
        // True shows back and follow and hides edit and settings; false does the opposite.
        isGuestView = guestView
        val editVisible = NetworkErrors.toVisibility(!guestView)
        val guestVisible = NetworkErrors.toVisibility(guestView)
        binding.editBtn.visibility = editVisible
        binding.settingsBtn.visibility = editVisible
        binding.backBtn.visibility = guestVisible
        binding.followBtnLayout.visibility = guestVisible
        if (isGuestView) {
            // The callback is bound to viewLifecycleOwner, so it is removed with the view, and it
            // routes the back press to leaveGuestProfile.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    leaveGuestProfile()
                }
            })
        } else {
            // The own profile shows its buttons at once, since the following-list observer never
            // reveals them for a non-guest view.
            binding.editFollowBtnsLayout.visibility = View.VISIBLE
        }
    }

    fun leaveGuestProfile() {
        if (isGuestView) {
            // Clearing the holder makes onActivityCreated build a new one for the next guest
            // userId, because it only creates a holder when none is set.
            SnAppBase.userDataHolder = null
            fullScreenNC.popBackStack()
        }
    }

    /**
     * The tab position is sent as "contentPosition", and the navigation action depends on whether
     * this is a guest profile.
     */
    override fun onTabChanged(position: Int) {
        val bundle = Bundle()
        bundle.putInt("contentPosition", position)
        if (isGuestView) {
            fullScreenNC.navigate(R.id.guestProfileToProfileFeed, bundle)
        } else {
            fullScreenNC.navigate(R.id.emptyToProfileFeed, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A guest holder survives view destruction here and is only cleared by leaveGuestProfile.
        if (!isGuestView) {
            SnAppBase.userDataHolder = null
        }
        // context can be null at this point, and in that case the avatar load is not cleared.
        context?.let {
            Glide.with(it.applicationContext)
                .clear(avatarTarget)
        }
        vm.disposeAll()
    }

}
