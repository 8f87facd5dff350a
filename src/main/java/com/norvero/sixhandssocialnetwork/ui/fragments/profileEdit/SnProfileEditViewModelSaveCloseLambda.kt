/*
 * Closes the editing session after a save by calling the session's close.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import app.profile.edit.ClosableSession

object SnProfileEditViewModelSaveCloseLambda : Function1<ClosableSession, Unit> {
    override operator fun invoke(session: ClosableSession) {
        session.close()
    }
}
