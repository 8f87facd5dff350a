package com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName

import app.ui.enterinstagram.InstagramEvents

/** After a saved Instagram name: tells the screen it is saved. */
object SnEnterInstagramNameViewModelOnSaveBtnClick8_1 : (InstagramEvents) -> Unit {
    override fun invoke(events: InstagramEvents) {
        events.notifySaved()
    }
}
