/*
 * Closes the editing session after sign-out, which sends the profile tab to login.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import app.profile.edit.ClosableSession

object SnProfileEditViewModelSignOutLambda : Function1<ClosableSession, Unit> {
    override operator fun invoke(session: ClosableSession) {
        session.close()
    }
}
