/*
 * Wraps a fragment and nav host id as a function that returns that host's NavController.
 */
package com.norvero.movee

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

class NavControllerLambda(val
                          fragment: Fragment,
                          val
                          navHostId: Int): () -> NavController {
    /**
     * The lookup runs again on every call, and requireActivity throws if the fragment is detached.
     */
    override fun invoke()= Navigation.findNavController(fragment.requireActivity(), navHostId)
}
