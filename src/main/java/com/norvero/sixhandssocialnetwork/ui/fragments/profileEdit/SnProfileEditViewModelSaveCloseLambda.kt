package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

/**
 * Same single step as the nested close: closes the session.
 */
object SnProfileEditViewModelSaveCloseLambda : Function1<ClosableSession, Unit> {
    override operator fun invoke(session: ClosableSession) {
        session.close()
    }
}
