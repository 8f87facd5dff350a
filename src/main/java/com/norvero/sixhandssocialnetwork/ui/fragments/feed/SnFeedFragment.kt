/*
 * Runs a tabbed feed in a ViewPager2 and keeps the pager, both header buttons, the analytics
 * screen and the shared content helper's current tab in step. onCreateView inflates the binding,
 * gets the view model, registers the page callback, sets the adapter and then observes selectedTab
 * to move the pager and controlsShown to set the root visibility. onActivityCreated then pushes
 * the stored tab into selectedTab, which moves the pager to it. onDestroyView disposes the view
 * model's resources.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.norvero.movee.R
import app.util.NetworkErrors
import app.databinding.FeedBinding
import d.a.a.b.b.feed.FeedViewModel
import d.a.a.b.b.feed.adapter.FeedPagerAdapter
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.TabFragment

class SnFeedFragment : Fragment() {

    lateinit var viewModel: FeedViewModel

    val analytics = SnAppBase.getAppComponent().getFAnalytics()
    /**
     * App-wide LiveData that the page callback sets to true after each page change.
     */
    val controlsShown =
        SnAppBase.getAppComponent().getAppData().controlsShownLiveData

    lateinit var binding: FeedBinding
    lateinit var navController: NavController

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so the selectedTab observer already exists and the pager
        // reopens on the tab last kept in contentHelper.
        viewModel.selectedTab.value = viewModel.appData.contentHelper.currentTab
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeedBinding.inflate(inflater)
        binding.setFragment(this)

        viewModel = ViewModelProvider(this).get(FeedViewModel::class.java)

        binding.mViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {

                    // Tab is chosen by enum order, so the pager's page order must match Tab's
                    // declaration order.
                    val tab = Tab.values()[position]

                    analytics.setScreen(
                        if (tab == Tab.FOLLOWING) AnalyticsScreen.FOLLOWING
                        else AnalyticsScreen.FOR_YOU
                    )

                    // The selected tab's button gets the first color and the other button gets the
                    // second.
                    binding.mLeftButton.setTextColor(if (tab == Tab.FOLLOWING) -1 else -7829368)
                    binding.mRightButton.setTextColor(if (tab == Tab.FOR_YOU) -1 else -7829368)

                    viewModel.appData.contentHelper.currentTab = tab

                    // Position 1 loads the first for-you page only while the global content is
                    // still null, so returning to that tab does not fetch again.
                    if (position == 1 && viewModel.appData.contentHelper.globalLiveData.value == null)
                        viewModel.appData.contentHelper.nextForYouContentPage()

                    // UPDATE VIEWS
                    val tabFragment =
                        (binding.mViewPager.adapter as FeedPagerAdapter)
                            .tabFragments[position] as TabFragment
                    // The binding is null when the tab fragment has no view, and then the refresh
                    // is skipped.
                    tabFragment.binding?.run {
                        (this.contentRV.layoutManager as LinearLayoutManager)
                            .findFirstVisibleItemPosition().let { firstIndex ->
                                if (firstIndex != -1)
                                    // Rebinds the first visible row and its neighbours within
                                    // range; with firstIndex 0 and 5 items, rows 0 and 1 are
                                    // notified.
                                    contentRV.adapter?.let {
                                        if (firstIndex > 0)
                                            it.notifyItemChanged(firstIndex - 1)
                                        it.notifyItemChanged(firstIndex)
                                        if (firstIndex < it.itemCount - 1)
                                            it.notifyItemChanged(firstIndex + 1)
                                    }
                            }
                    }

                    // The !! throws if controlsShown holds no value yet.
                    if (!controlsShown.value!!) controlsShown.value = true
                }
            })

        binding.mViewPager.adapter = FeedPagerAdapter(this)

        navController = Navigation.findNavController(
            requireActivity(),
            R.id.fullscreenNavHostFragment
        )

        viewModel.selectedTab.observe(viewLifecycleOwner, Observer {
            // Passing false jumps without animation, and the resulting page selection writes the
            // tab back to contentHelper.
            binding.mViewPager.setCurrentItem(it.ordinal, false)
        })

        viewModel.controlsShown.observe(viewLifecycleOwner, Observer {
            binding.mRoot.visibility = NetworkErrors.toVisibility(it)
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposal is tied to the view, so it runs each time the view is destroyed.
        viewModel.disposeAll()
    }
}
