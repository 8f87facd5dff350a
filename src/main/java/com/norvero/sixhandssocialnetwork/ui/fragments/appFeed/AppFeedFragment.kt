/*
 * Shows a vertically snapping, paged feed of content for one app taken from the fragment
 * arguments, and handles clicks on feed items. onCreateView wires the list, an AppFeedViewModel
 * that outlives view recreation, and the observers: feed events go to applyContentList,
 * showLoadError or the loading branch, while reaching the last item and swipe-to-refresh ask the
 * view model for more pages. The view model's pageSize holds the position of a clicked avatar and
 * is read back to scroll the list once items arrive in an empty list. The store button depends on
 * the shared controls-shown state and on whether the package check finds the app installed.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.appFeed

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norvero.sixhandssocialnetwork.R
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.models.App
import com.norvero.sixhandssocialnetwork.models.Content
import com.norvero.sixhandssocialnetwork.ui.PreCachingLinearLayoutManager

import app.binding.Event
import app.databinding.FragmentSnAppFeedBinding
import d.a.a.di.AppComponent
import app.ui.content.holder.ContentActionListener
import app.ui.contentlist.ContentAdapter
import app.util.NetworkErrors as Utils
import androidx.recyclerview.widget.LinearSnapHelper

class AppFeedFragment : Fragment(), ContentActionListener {
    lateinit var binding: FragmentSnAppFeedBinding
    lateinit var navController: NavController
    lateinit var viewModel: AppFeedViewModel
    lateinit var app: App
    private var appInstalled: Boolean = false

    private val snapHelper = LinearSnapHelper()
    @JvmField val config = SnAppBase.navigationComponent
    @JvmField val analytics = SnAppBase.getAppComponent().getFAnalytics()
    private val appData = SnAppBase.getAppComponent().getAppData()
    private val contentHelper = appData.contentHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSnAppFeedBinding.inflate(inflater) as FragmentSnAppFeedBinding
        binding.setFragment(this)

        Utils.setProgressColor(binding.progress, Color.WHITE)
        navController = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)
        viewModel = ViewModelProvider(this).get(AppFeedViewModel::class.java)
        lifecycle.addObserver(viewModel)

        val layoutManager = PreCachingLinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        ).also {
            val size = Utils.getScreenSize(requireContext())
            // Lays out half a screen height beyond the visible area, so items just off screen are
            // prepared before they scroll in.
            it.extraSpaceOverride = size.height / 2
        }

        binding.contentRV.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(binding.contentRV)

        val args = requireArguments()
        val userId = args.getString("userId")
        val fileStorage = SnAppBase.getAppComponent().getFStorage()
        // Throws if the arguments carry no "app" parcelable.
        app = args.getParcelable("app")!!

        // The view model survives view recreation, so only the first creation seeds it and
        // requests the first page.
        if (viewModel.app == null) {
            viewModel.app = app
            viewModel.userId = userId ?: ""
            viewModel.nextContentPage()
        }
        Glide.with(requireContext()).load(fileStorage.getAppImageRef(app.title)).into(binding.avatar)
        binding.appName.text = app.packageName

        binding.contentRV.adapter = ContentAdapter(this@AppFeedFragment, viewLifecycleOwner, userId == null)
        binding.contentRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastPosition = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Nothing to page from yet while the adapter is missing or empty.
                val count = binding.contentRV.adapter?.itemCount ?: 0
                if (count == 0) return
                val position = layoutManager.findLastVisibleItemPosition()

                // With 10 items, a last visible position of 9 requests the next page, and this
                // repeats on every scroll event while item 9 stays visible.
                if (position == count - 1) {
                    viewModel.nextContentPage()
                } else if (lastPosition != position) {
                    lastPosition = position
                }
            }
        })
        viewModel.feed.observe(viewLifecycleOwner) { event ->
            event?.let {
                when (it.status) {
                    Status.SUCCESS -> applyContentList(this@AppFeedFragment, it.data)
                    Status.ERROR -> showLoadError(this@AppFeedFragment, it.error)
                    Status.LOADING -> binding.run {
                        // The full-screen progress appears only for an empty list, so loading
                        // further pages does not cover content already shown.
                        if (contentRV.adapter?.itemCount == 0) {
                            progressLayout.visibility = View.VISIBLE
                            noInternetConnection.visibility = View.GONE
                        }
                    }
                    else -> { }
                }
            }
        }
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.run {
                // Posting an empty SUCCESS list makes applyContentList diff every old item away,
                // and clearing lastDocument restarts paging from the beginning.
                contents.clear()
                (feed as MutableLiveData<Event<List<Content>>>).setValue(Event(Status.SUCCESS, emptyList(), null))
                lastDocument = null
                nextContentPage()
            }
            binding.swipeToRefresh.isRefreshing = false
        }
        viewModel.controlsShown.observe(viewLifecycleOwner) { controlsShown ->
            binding.getItOnGPBtn.visibility = Utils.toVisibility(controlsShown && !appInstalled)
            binding.topPanel.visibility = Utils.toVisibility(controlsShown)
        }

        // The store button is not needed when the app is already installed
        appInstalled = try {
            // getPackageInfo throws when no package with this name is installed, which the catch
            // turns into false.
            requireContext().packageManager.getPackageInfo(app.iconUrl, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) { false }

        if (appInstalled) binding.getItOnGPBtn.visibility = View.GONE

        return binding.root
    }

    override fun onUserAvatarClick(content: Content, position: Int) {
        val currentDestination = navController.currentDestination
        // Navigating only from this destination keeps a repeated tap from firing the action again
        // after the screen has already changed.
        if (currentDestination?.id == R.id.appFeedFragment) {
            // Remembers the tapped position so that applyContentList can scroll back to it when
            // items arrive in an empty list.
            viewModel.pageSize = position
            navController.navigate(R.id.toGuestProfile, Bundle().apply { putString("userId", content.userId) })
        }
    }

    override fun onUnregisteredLikeClick() {
        val currentDestination = navController.currentDestination
        if (currentDestination?.id == R.id.appFeedFragment) {
            analytics.setScreen(AnalyticsScreen.LOGIN)
            navController.navigate(R.id.toLogin, Bundle())
        }
    }

    override fun onShareClick(content: Content, position: Int) {
        contentHelper.downloadContent(
            context = requireContext(),
            content = content,
            onSuccess = { uri, app -> shareContent(content, app, uri) },
            onError = { error -> error?.printStackTrace() }
        )
    }

    override fun onOpenDetailsClick(content: Content, position: Int) {
        // Toggles the controls-shown state; the !! throws if it has never been given a value.
        viewModel.appData.controlsShownLiveData.setValue(!viewModel.appData.controlsShownLiveData.value!!)
    }

    override fun onAppIconClick(content: Content, position: Int) {
    }

    private fun shareContent(content: Content, app: App, uri: Uri) {
        val type = if (content.contentType == Content.Type.IMAGE) "image/*" else "video/*"
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Made with ${app.packageName}\n${app.storeUrl}")
            putExtra(Intent.EXTRA_STREAM, uri)
            setType(type)
            // Lets the receiving app read the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

private fun applyContentList(fragment: AppFeedFragment, list: List<Content>?) {
    list?.let {
        val adapter = fragment.binding.contentRV.adapter as? ContentAdapter
        if (adapter != null) {
            val wasEmpty = adapter.items.isEmpty()
            // The diff has to be computed against the old items before setItems replaces them.
            val diff = Utils.calculateContentDiff(adapter.items as List<Content>, it)
            adapter.setItems(it)
            diff.dispatchUpdatesTo(adapter)
            // On the first load, restore the position remembered before leaving the feed
            if (wasEmpty) fragment.binding.contentRV.scrollToPosition(fragment.viewModel.pageSize)
        }
    }
    // Runs even for a null list, so a SUCCESS event always hides the full-screen progress.
    fragment.hideProgress()
}

private fun showLoadError(fragment: AppFeedFragment, e: Throwable?) {
    e?.printStackTrace()
    // Throws if the event carries no error. For a network error, the no-connection view is shown
    // and the progress stays visible; any other error only hides the progress.
    if (Utils.isNetworkError(e!!)) fragment.binding.noInternetConnection.visibility = View.VISIBLE
    else fragment.hideProgress()
}

private fun AppFeedFragment.hideProgress() {
    binding.progressLayout.visibility = View.GONE
}
