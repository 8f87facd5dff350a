/*
 * Closes the editing session after a nested save step by calling close.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import app.profile.edit.ClosableSession

object SnProfileEditViewModelSaveNestedCloseLambda : Function1<ClosableSession, Unit> {
    override operator fun invoke(session: ClosableSession) {
        session.close()
    }
}
