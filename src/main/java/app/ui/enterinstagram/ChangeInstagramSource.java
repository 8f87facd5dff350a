/*
 * Supplies the body of a Single that saves an Instagram name through the callable named
 * usersPrefix plus changeInstagramName. It emits the PurchaseReasonResult that
 * UserLoadContinuation builds from the response. The call is awaited synchronously, so the
 * subscribing thread blocks until the server answers, and any failure escapes through rethrow$
 * instead of emitter.onError.
 */
package app.ui.enterinstagram;

import app.cloud.FirebaseRepository;
import app.cloud.UserLoadContinuation;

import app.repo.firestore.model.PurchaseReasonResult;


import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeInstagramSource<T> implements SingleOnSubscribe<PurchaseReasonResult> {
    public final EnterInstagramViewModel viewModel;
    public final String instagramName;

    @Override
    public final void subscribe(SingleEmitter<PurchaseReasonResult> emitter) {
        try {
            FirebaseRepository repository = viewModel.repository;
            String instagramName = this.instagramName;
            // A null name fails with a NullPointerException before any network call is made.
            if (instagramName == null) {
                Intrinsics.checkNotNullParameter(null, "instagramName");
                throw null;
            }
            FirebaseFunctions functions = repository.functions;
            String name = repository.usersPrefix + "changeInstagramName";
            if (functions == null) {
                throw null;
            }
            Object data = MapsKt.mapOf(new Pair<>("instagramName", instagramName));
            // continueWith runs the continuation on the callable's result, so await returns the
            // converted object. It is cast to PurchaseReasonResult below, and the cast throws if
            // the continuation yields another type.
            Object awaited = Tasks.await(functions.getHttpsCallable(name).call(data).continueWith(new UserLoadContinuation<>(repository)));
            Intrinsics.checkNotNullExpressionValue(awaited, "Tasks.await(functions.ge\u2026parseGeneralResult(it) })");
            PurchaseReasonResult result = (PurchaseReasonResult) awaited;
            emitter.onSuccess(result);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ChangeInstagramSource(EnterInstagramViewModel viewModel, String instagramName) {
        this.viewModel = viewModel;
        this.instagramName = instagramName;
    }

    /**
     * Same throw-as-is helper as in ChangeBioSource: the original Throwable propagates without
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
