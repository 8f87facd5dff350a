/*
 * Asks the backend whether the user has paid by calling the HTTPS callable named purchasesPrefix
 * plus "isPaidUser" with the app's package name. PurchaseParser converts the raw response into an
 * IsPaidUserResult, which is emitted as the Single's value. Tasks.await blocks and throws if it is
 * called on the main thread, so subscription must happen on a background scheduler.
 */
package app.feed;

import com.google.android.gms.tasks.Tasks;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cloud.FirebaseRepository;
import app.cloud.PurchaseParser;
import app.repo.firestore.model.IsPaidUserResult;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.google.firebase.functions.FirebaseFunctions;


import kotlin.Pair;

public final class PaidUserFetcher<T> implements SingleOnSubscribe<IsPaidUserResult> {
    @Override
    public final void subscribe(SingleEmitter<IsPaidUserResult> emitter) {
        try {
            AppData appData = this.parent;
            FirebaseRepository repository = appData.dataRepository;
            String packageName = appData.context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            FirebaseFunctions functions = repository.functions;
            String name = repository.purchasesPrefix + "isPaidUser";
            if (functions == null) {
                // A missing functions client throws a NullPointerException, which the catch below
                // passes on like any other failure.
                throw null;
            }
            Object data = MapsKt.hashMapOf(new Pair<>("packageName", packageName));
            Object response = Tasks.await(functions.getHttpsCallable(name)
                    .call(data).continueWith(PurchaseParser.INSTANCE));
            Intrinsics.checkNotNullExpressionValue(response, "Tasks.await(functions.ge\u2026e, \"\")\n                })");
            IsPaidUserResult result = (IsPaidUserResult) response;
            emitter.onSuccess(result);
        } catch (Throwable e) {
            // Any throwable, including checked ones from Tasks.await, leaves subscribe unchanged,
            // and Single.create catches it and signals onError. Writing throw before the call
            // tells the compiler that the method ends here.
            throw rethrow(e);
        }
    }

    public PaidUserFetcher(AppData parent) {
        this.parent = parent;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final AppData parent;
}
