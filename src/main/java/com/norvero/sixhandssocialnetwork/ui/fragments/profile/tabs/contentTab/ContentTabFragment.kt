package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.contentTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileContentBinding
import app.profile.tabs.content.ContentTabAdapter
import app.profile.tabs.pager.ProfileTabFragmentListener
import app.util.NetworkErrors
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileViewModel

/** The profile's content tab: the user's items in two columns; a tap opens the user feed at it. */
class ContentTabFragment : Fragment(), ProfileTabFragmentListener {
    private lateinit var binding: ProfileContentBinding
    private lateinit var vm: SnProfileViewModel
    private lateinit var adapter: ContentTabAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileContentBinding.inflate(inflater)
        vm = ViewModelProvider(requireParentFragment()).get(SnProfileViewModel::class.java)
        adapter = ContentTabAdapter(vm)
        val layoutManager = GridLayoutManager(context, 2)
        binding.contentList.layoutManager = layoutManager
        binding.contentList.adapter = adapter
        binding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (adapter.itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    vm.userData.nextContentPage()
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            vm.userData.reset()
            vm.userData.nextContentPage()
        }
        vm.contentsLiveData.observe(viewLifecycleOwner) { event ->
            binding.swipeRefresh.isRefreshing = false
            binding.progressLayout.visibility = NetworkErrors.toVisibility(event.status == Status.LOADING && adapter.items.isEmpty())
            binding.noInternetText.visibility = NetworkErrors.toVisibility(
                event.status == Status.ERROR && NetworkErrors.isNetworkError(event.error!!))
            if (event.status == Status.SUCCESS) {
                adapter.setItems(vm.userData.contents)
                adapter.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    override fun onRefreshRequested() {
        if (!::adapter.isInitialized) return
        adapter.notifyDataSetChanged()
    }
}
