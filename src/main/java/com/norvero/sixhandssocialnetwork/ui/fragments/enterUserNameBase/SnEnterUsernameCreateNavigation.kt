package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase

import app.social.client.ui.screens.username.UsernameNavigator

/**
 * Navigation event sent once a new username is created.
 */
object SnEnterUsernameCreateNavigation : (UsernameNavigator) -> Unit {

    override fun invoke(navigator: UsernameNavigator) {
        navigator.onUsernameCreated()
    }
}
