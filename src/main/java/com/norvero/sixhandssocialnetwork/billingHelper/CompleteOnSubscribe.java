/*
 * Completable source that completes at once for every subscriber. BillingHelper chains a delay
 * after it to schedule a reconnect.
 */
package com.norvero.sixhandssocialnetwork.billingHelper;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class CompleteOnSubscribe implements CompletableOnSubscribe {
    public static final CompleteOnSubscribe instance = new CompleteOnSubscribe();

    @Override
    public final void subscribe(CompletableEmitter it) {
        it.onComplete();
    }
}
