package com.norvero.movee

import androidx.navigation.fragment.NavHostFragment
import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase

/**
 * The app's subscription screen (destination snShopFragment of the overlay and fullscreen graphs).
 */
class ShopFragment : SnShopFragmentBase() {

    // posted when a single-app subscription is tapped with nobody signed in: open the login
    override fun onSubscriptionChanged() {
        // Same branching as settings: straight to login in the fullscreen graph, otherwise via the
        // social network's main screen.
        SettingsFragment.openLogin(this)
    }

    // the prices and the paid status follow the billing and user LiveData: nothing to pull here
    override fun refreshSubscriptions() {}

    override fun onBackClick() {
        NavHostFragment.findNavController(this).popBackStack()
    }
}
