package app.feed;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;

import app.cloud.ConfigMapContinuation;
import app.cloud.FirebaseRepository;
import com.norvero.sixhandssocialnetwork.appdata.AppData;

import io.reactivex.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

/**
 * Single that sends the collected purchases to the "verifyPurchases" cloud function and emits the
 * reply as a map.
 */
public final class VerifyPurchasesSingle<T> implements x.c.m {
    @Override
    public final void a(x.c.k emitter) {
        try {
            AppData appData = this.handler.parent.parent.this$0;
            FirebaseRepository repository = appData.dataRepository;
            String packageName = appData.context.getPackageName();
            z.h.b.f.b(packageName, "context.packageName");
            ArrayList purchases = this.$purchases;
            // A null purchase list fails here, before any request is made.
            if (purchases == null) {
                z.h.b.f.e("purchases");
                throw null;
            }
            FirebaseFunctions functions = repository.functions;
            String name = d.b.c.a.a.n(new StringBuilder(), repository.functionPrefix, "verifyPurchases");
            if (functions == null) {
                throw null;
            }
            // The payload holds the package name and the list. Each entry carries skuId,
            // purchaseToken and type.
            Object data = z.e.g.a(new Pair<>("packageName", packageName), new Pair<>("purchases", purchases));
            Object response = Tasks.await(functions.getHttpsCallable(name).call(data).continueWith(ConfigMapContinuation.INSTANCE));
            z.h.b.f.b(response, "Tasks.await(functions.ge\u2026ean>()\n                })");
            // VerifyPurchasesSuccessConsumer reads this map as purchase token to a Boolean
            // verified flag.
            Map result = (Map) response;
            ((SingleCreate.Emitter) emitter).onSuccess(result);
        } catch (Throwable e) {
            // Checked exceptions reach the subscriber as an error through RxJava's create
            // operator.
            throw rethrow(e);
        }
    }

    public VerifyPurchasesSingle(ArrayList purchases, PurchaseCheckFunction handler, u.p.o result) {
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
