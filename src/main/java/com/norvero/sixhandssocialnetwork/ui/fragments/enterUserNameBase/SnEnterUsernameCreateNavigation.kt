/*
 * Navigation event that moves the username flow on by calling navigateNext on the navigator it is
 * given.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase

import app.usernames.viewmodel.UsernameNavigation as UsernameNavigator

object SnEnterUsernameCreateNavigation : (UsernameNavigator) -> Unit {

    override fun invoke(navigator: UsernameNavigator) {
        navigator.navigateNext()
    }
}
