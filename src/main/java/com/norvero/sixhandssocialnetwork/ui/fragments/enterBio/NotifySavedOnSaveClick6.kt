package com.norvero.sixhandssocialnetwork.ui.fragments.enterBio

import app.ui.enterbio.EnterBioEvents

/**
 * Function object that calls notifySaved on the EnterBioEvents receiver it is given.
 */
object NotifySavedOnSaveClick6 : (EnterBioEvents) -> Unit {
    override fun invoke(events: EnterBioEvents) {
        events.notifySaved()
    }
}
