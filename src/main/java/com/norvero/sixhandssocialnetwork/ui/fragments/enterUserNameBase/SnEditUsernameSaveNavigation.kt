/*
 * Navigation event that ends the username flow by calling onFinish on the navigator it is given.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase

import app.usernames.viewmodel.UsernameNavigation as UsernameNavigator

object SnEditUsernameSaveNavigation : (UsernameNavigator) -> Unit {

    override fun invoke(navigator: UsernameNavigator) {
        navigator.onFinish()
    }
}
