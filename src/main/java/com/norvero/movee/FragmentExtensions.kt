package com.norvero.movee

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The NavController of the activity's host navHostId, looked up on first use. */
fun Fragment.navController(navHostId: Int): Lazy<NavController> = lazy(NavControllerLambda(this, navHostId))

/** Runs block on back while this fragment's view lives. */
fun Fragment.onBackPressed(block: () -> Unit) {
    // Bound to viewLifecycleOwner: call it only while the view exists. The callback is removed
    // with the view, and while enabled it takes every back press.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = block()
    })
}
