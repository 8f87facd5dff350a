/*
 * Lets a screen block back navigation by enabling this handler, which does nothing.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterBio

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(enabled: Boolean): OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // Swallows back presses while enabled
    }
}
