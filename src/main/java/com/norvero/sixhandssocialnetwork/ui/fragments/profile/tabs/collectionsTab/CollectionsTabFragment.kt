package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.collectionsTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.CollectionsTabBinding

/** The profile's collections tab: a "soon" text and the support mail. */
class CollectionsTabFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CollectionsTabBinding.inflate(inflater)
        binding.setFragment(this)
        binding.progressLayout.visibility = View.GONE
        return binding.root
    }
}
