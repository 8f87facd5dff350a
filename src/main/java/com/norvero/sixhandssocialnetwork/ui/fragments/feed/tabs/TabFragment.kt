/*
 * Shows one tab of a vertically snapping content feed, choosing the data source, paging call and
 * analytics event by the Tab passed in the fragment arguments. onCreateView wires the list, then
 * observes either the view model's feed or the content helper's global feed and routes each status
 * to showFeedItems, handleLoadError or the progress layout. The view model is shared through the
 * parent fragment, and its appData.contentHelper drives paging and refresh. Item callbacks from
 * the adapter open screens on the full-screen navigation host only when it is at R.id.empty, or
 * share downloaded content through a chooser.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.appdata.AppData
import com.norvero.sixhandssocialnetwork.enums.AnalyticsEvent
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.models.App
import com.norvero.sixhandssocialnetwork.models.Content
import com.norvero.sixhandssocialnetwork.ui.PreCachingLinearLayoutManager
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment
import com.norvero.movee.R
import app.binding.Event as Resource
import app.cloud.AnalyticsTracker
import app.databinding.FragmentSnFeedTabBinding
import d.a.a.di.AppComponent
import app.ui.content.holder.ContentActionListener
import app.navigation.actions.ToAppFeedAction
import d.a.a.b.b.feed.FeedViewModel
import d.a.a.b.b.feed.adapter.FeedAdapter
import app.util.NetworkErrors

class TabFragment : Fragment(), ContentActionListener {
    /**
     * Set in onCreateView; the private helpers dereference it with !!, so they may run only after
     * the view has been created.
     */
    var binding: FragmentSnFeedTabBinding? = null
    private val analyticsTracker: AnalyticsTracker
    private val appData: AppData
    private lateinit var fullScreenNavController: NavController
    private lateinit var tab: Tab
    private lateinit var viewModel: FeedViewModel
   private val snapHelper = LinearSnapHelper()


    /**
     * Dependencies come from the application component at construction, so they are ready before
     * onCreateView runs.
     */
    init {
        val appComponent = SnAppBase.getAppComponent()
        analyticsTracker = SnAppBase.getAppComponent().getFAnalytics()
        appComponent.getFRepository()
     appData=appComponent.getAppData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSnFeedTabBinding.inflate(inflater) as FragmentSnFeedTabBinding
        this.binding = binding
        // requireArguments throws when the fragment has no arguments; the "tab" entry must hold a
        // serialized Tab.
        tab = requireArguments().getSerializable("tab") as Tab
        NetworkErrors.setProgressColor(binding.progress, Color.WHITE)
        hideProgressLayout()
       // Lays out extra space of half the screen height, e.g. 960 pixels on a 1920-pixel-tall
       // screen.
       val layoutManager = PreCachingLinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        ).apply { extraSpaceOverride = NetworkErrors.getScreenSize(requireContext()).height / 2 }
        binding.contentRV.layoutManager = layoutManager
        // Flings settle with the child nearest the list centre snapped to the centre.
        snapHelper.attachToRecyclerView(binding.contentRV)
        binding.contentRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at -1, so the first position seen is always logged; afterwards an event is
            // logged only when the last visible position changes.
            private var lastLoggedPosition = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val adapter = binding.contentRV.adapter
                if (adapter != null) {
                    val itemCount = adapter.itemCount
                    if (itemCount != 0) {
                        val currentPosition = layoutManager.findLastVisibleItemPosition()
                        // With 10 items, last-visible position 9 requests the next page, while
                        // position 7 logs a scroll event if 7 differs from the previous position.
                        if (currentPosition == itemCount - 1) {
                            // The last item is shown: load the next page for this tab
                            when (tab.ordinal) {
                                0 -> viewModel.appData.contentHelper.nextFeedPage()
                                1 -> viewModel.appData.contentHelper.nextForYouContentPage()
                            }
                        } else if (lastLoggedPosition != currentPosition) {
                            lastLoggedPosition = currentPosition
                            analyticsTracker.logEvent(
                                if (tab == Tab.FOR_YOU) AnalyticsEvent.FOR_YOU_SCROLL_V2 else AnalyticsEvent.FOLLOWING_SCROLL_V2
                            )
                        }
                    }
                }
            }
        })
        // Scoped to the parent fragment, so each tab under the same parent gets the same
        // FeedViewModel instance.
        viewModel = ViewModelProvider(requireParentFragment()).get(
            FeedViewModel::class.java
        )
        (if (tab == Tab.FOLLOWING) viewModel.feedContent else viewModel.appData.contentHelper.globalLiveData)
            .observe(viewLifecycleOwner, Observer { result ->
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> showFeedItems(result.data)
                        // The !! requires an ERROR result to carry its error.
                        Status.ERROR -> handleLoadError(result.error!!)
                        // The progress layout only appears while the list is empty, so loading
                        // more pages does not hide items already shown.
                        Status.LOADING -> if (binding.contentRV.adapter?.itemCount == 0) {
                            binding.progressLayout.visibility = View.VISIBLE
                            binding.noSubscriptions.visibility = View.GONE
                            binding.noInternetConnection.visibility = View.GONE
                        }
                    }
                }
            })
        binding.contentRV.adapter = FeedAdapter(this, this)
        // Looked up from the activity, so navigation targets the full-screen host rather than this
        // fragment's own host.
        fullScreenNavController = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)
        appData.userLiveData.observe(viewLifecycleOwner, Observer { user ->
            if (user.status != Status.LOADING) {
                if (tab == Tab.FOLLOWING)
                    // On the following tab, the no-subscriptions view is shown whenever a finished
                    // user load has no data.
                    binding.noSubscriptions.visibility =
                        NetworkErrors.toVisibility(user.data == null)
            }
        })
        binding.swipeToRefresh.setOnRefreshListener {
            // Items are cleared from the adapter first so the old list disappears before the reset
            // source emits again.
            val contentAdapter = binding.contentRV.adapter as? FeedAdapter
            if (contentAdapter != null) {
                contentAdapter.items.clear()
                contentAdapter.notifyDataSetChanged()
            }
            if (tab == Tab.FOLLOWING) {
                viewModel.appData.contentHelper.reset()
            } else {
                val contentHelper = viewModel.appData.contentHelper
                // For non-following tabs, dropping the snapshot and content and posting an empty
                // success makes the next page request start from the beginning.
                contentHelper.globalLastSnapshot = null
                contentHelper.globalContent.clear()
                contentHelper.globalFeedResult.value = Resource(Status.SUCCESS, emptyList(), null)
                contentHelper.nextForYouContentPage()
            }
            // The refresh spinner is turned off at once, not when the new data arrives.
            binding.swipeToRefresh.isRefreshing = false
        }
        return binding.root
    }
    
    private fun hideProgressLayout() {
        val binding = binding!!
        binding.progressLayout.visibility = View.GONE

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onAppIconClick(content: Content, position: Int) {
        // An app matches when its title equals the content's appId; if none matches or the apps
        // list has no data, nothing happens.
        appData.appsLiveData.value?.data?.find { it: App ->
            it.title == content.appId

        }?.let { app ->
            if (fullScreenNavController.currentDestination?.id == R.id.empty
            ) fullScreenNavController.navigate(ToAppFeedAction(app, null))
        }
    }

    override fun onShareClick(content: Content, position: Int) {
        // Sharing starts only after the download callback supplies a local uri and the app;
        // failures are only printed.
        appData.contentHelper.downloadContent(requireContext(), content, { uri: Uri, app: App ->
            shareContent(this, content, app, uri)
        }, { e: Throwable? -> e?.printStackTrace() })
    }

    override fun onOpenDetailsClick(content: Content, position: Int) {
        viewModel.appData.controlsShownLiveData.apply {
            // Flips the flag; the !! requires controlsShownLiveData to already hold a value.
            value=!value!!
        }
    }


    override fun onUserAvatarClick(content: Content, position: Int) {
        // Tapping one's own avatar switches to the profile tab instead of opening a guest profile.
        if (appData.activeUser?.userId != null && appData.activeUser?.userId == content.userId) {
            SnMainFragment.current?.showProfileTab()
            return
        }

        // Requiring R.id.empty as the current destination keeps a second screen from being stacked
        // over one already open.
        if (fullScreenNavController.currentDestination?.id == R.id.empty
        ) fullScreenNavController
            .navigate(
                R.id.toGuestProfile, bundleOf("userId" to content.userId)
            )
    }
    
    override fun onUnregisteredLikeClick() {
        if (fullScreenNavController.currentDestination?.id == R.id.empty
        ) {
            // The analytics screen is set before navigation so the login screen is recorded.
            analyticsTracker.setScreen(AnalyticsScreen.LOGIN)
            fullScreenNavController.navigate(R.id.toLogin, Bundle())
        }
    }

    private fun showFeedItems(items: List<Content>?) {
        val binding = binding!!
        if (items != null) {
            val adapter = binding.contentRV.adapter as? FeedAdapter
            if (adapter != null) {
                // The diff must be computed against the adapter's old items before setItems
                // replaces them, otherwise no changes would be dispatched.
                val diffResult = NetworkErrors.calculateContentDiff(
                    adapter.items as List<Content>,
                    items
                )
                adapter.setItems(items)
                diffResult.dispatchUpdatesTo(adapter)
                if (tab == Tab.FOLLOWING) {
                    binding.noSubscriptions.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }

            // Runs even when items is null, so the progress layout is hidden after any SUCCESS
            // result.
            hideProgressLayout()
       
    }

    private fun handleLoadError(e: Throwable) {
        val binding = binding!!
        e.printStackTrace()
        // A non-network error only hides the progress layout; a network error shows the
        // no-connection view and leaves the progress layout as it was.
        if (!NetworkErrors.isNetworkError(e)) {
            hideProgressLayout()
        } else {
            binding.noSubscriptions.visibility = View.GONE
            binding.noInternetConnection.visibility = View.VISIBLE
        }
    }


    private fun shareContent(
        context: Fragment,
        content: Content,
        app: App,
        uri: Uri
    ) {
        // Any content type other than IMAGE is shared as video.
        val type = if (content.contentType == Content.Type.IMAGE)
            "image/*"
        else
            "video/*"
        Intent().apply {
            action = Intent.ACTION_SEND
            // The shared text holds the app's package name and store URL.
            putExtra(Intent.EXTRA_TEXT, "Made with ${app.packageName}\n${app.storeUrl}")
            putExtra(Intent.EXTRA_STREAM, uri)
            this.type = type
            // Grants the receiving activity read access to the content uri.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
            .let { intent ->
                context.startActivity(Intent.createChooser(intent, "Share"))
            }
    }
}
