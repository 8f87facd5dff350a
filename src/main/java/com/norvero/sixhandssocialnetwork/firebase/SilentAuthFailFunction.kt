package com.norvero.sixhandssocialnetwork.firebase

import app.binding.firebase.SilentAuthListener

/**
 * Adapts a SilentAuthListener to a Kotlin function type so it can be passed where a Throwable
 * handler is expected.
 */
internal class SilentAuthFailFunction(private val listener: SilentAuthListener) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        listener.onSilentAuthFail(t)
    }
}
