/*
 * Shows a full-screen page whose close, install and don't-show-again buttons, and the system back
 * press, all end by popping the back stack of the full-screen nav host. Install first opens a Play
 * Store listing through an ACTION_VIEW intent. Don't-show-again first stores false under a
 * settings key.
 */
package com.norvero.movee.ui.filterlyAd

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.SettingsStore as Settings
import app.common.core.databinding.FragmentFilterlyBinding
import com.norvero.movee.R
import com.norvero.movee.navController
import com.norvero.movee.onBackPressed

class FilterlyAdFragment: Fragment() {

    private val navController by navController(R.id.appFullscreenNavHostFragment)
    private lateinit var binding: FragmentFilterlyBinding
    /**
     * Created on first use, which happens inside a click handler while requireContext can succeed.
     */
    private val settings by lazy { Settings(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterlyBinding.inflate(inflater)

        binding.closeButton.setOnClickListener {
            navController.popBackStack()
        }
        binding.installButton.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                this.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.filterly")
                // Throws ActivityNotFoundException if no app can open the link, and then the pop
                // below never runs.
                startActivity(this)
            }
            navController.popBackStack()
        }
        binding.dontShowAgainButton.setOnClickListener {
            settings.putBoolean("showFilterlyAd", false)
            navController.popBackStack()
        }
        onBackPressed {
            navController.popBackStack()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
