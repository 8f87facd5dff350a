/*
 * Sends the collected purchases and the package name to the HTTPS callable named purchasesPrefix
 * plus "verifyPurchases", then emits the map the callable returns. ConfigMapContinuation converts
 * the raw callable result into that map, which VerifyPurchasesSuccessConsumer reads as purchase
 * token to Boolean. Tasks.await blocks and throws on the main thread, so the Single is run on the
 * IO scheduler.
 */
package app.feed;

import com.google.firebase.functions.FirebaseFunctions;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.Tasks;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cloud.ConfigMapContinuation;
import app.cloud.FirebaseRepository;
import com.norvero.sixhandssocialnetwork.appdata.AppData;


import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

public final class VerifyPurchasesSingle<T> implements SingleOnSubscribe {
    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            AppData appData = this.handler.parent.parent;
            FirebaseRepository repository = appData.dataRepository;
            String packageName = appData.context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            ArrayList purchases = this.$purchases;
            // A null purchase list throws through the Kotlin parameter check before any network
            // call.
            if (purchases == null) {
                Intrinsics.checkNotNullParameter(null, "purchases");
                throw null;
            }
            FirebaseFunctions functions = repository.functions;
            String name = repository.purchasesPrefix + "verifyPurchases";
            if (functions == null) {
                throw null;
            }
            // The request body is {packageName, purchases}, where each purchase is the skuId,
            // purchaseToken and type map built by PurchaseCheckFunction.
            Object data = MapsKt.hashMapOf(new Pair<>("packageName", packageName), new Pair<>("purchases", purchases));
            Object response = Tasks.await(functions.getHttpsCallable(name)
                    .call(data).continueWith(ConfigMapContinuation.instance));
            Intrinsics.checkNotNullExpressionValue(response, "Tasks.await(functions.ge\u2026ean>()\n                })");
            Map result = (Map) response;
            emitter.onSuccess(result);
        } catch (Throwable e) {
            // Failures, checked or not, leave subscribe unchanged, so Single.create delivers them
            // to onError and on to VerifyPurchasesErrorConsumer.
            throw rethrow(e);
        }
    }

    public VerifyPurchasesSingle(ArrayList purchases, PurchaseCheckFunction handler, MutableLiveData result) {
        this.$purchases = purchases;
        this.handler = handler;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final ArrayList $purchases;
    public final PurchaseCheckFunction handler;
}
