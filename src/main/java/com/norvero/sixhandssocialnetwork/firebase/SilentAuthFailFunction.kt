package com.norvero.sixhandssocialnetwork.firebase

import app.cloud.FAuth

/**
 * Adapts an AuthListener to a Kotlin function type so it can be passed where a Throwable
 * handler is expected.
 */
internal class SilentAuthFailFunction(private val listener: FAuth.AuthListener) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        listener.onError(t)
    }
}
