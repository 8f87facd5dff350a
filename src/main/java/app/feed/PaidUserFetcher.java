package app.feed;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;

import app.cloud.FirebaseRepository;
import app.cloud.PurchaseParser;
import app.repo.firestore.model.IsPaidUserResult;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.appdata.AppData$PaidStatusLoader;

import io.reactivex.internal.operators.single.SingleCreate;

import kotlin.Pair;

/**
 * Single that calls the "isPaidUser" cloud function with this app's package name and emits the
 * parsed result. It waits for the function's response inside the subscription.
 */
public final class PaidUserFetcher<T> implements x.c.m<IsPaidUserResult> {
    @Override
    public final void a(x.c.k<IsPaidUserResult> emitter) {
        try {
            AppData appData = this.parent.this$0;
            FirebaseRepository repository = appData.dataRepository;
            String packageName = appData.context.getPackageName();
            z.h.b.f.b(packageName, "context.packageName");
            FirebaseFunctions functions = repository.functions;
            // The function name is the repository's prefix followed by "isPaidUser".
            String name = d.b.c.a.a.n(new StringBuilder(), repository.functionPrefix, "isPaidUser");
            // A null functions client ends with a NullPointerException, which goes through the
            // catch below.
            if (functions == null) {
                throw null;
            }
            // Only the package name is sent with the request.
            Object data = z.e.g.a(new Pair<>("packageName", packageName));
            Object response = Tasks.await(functions.getHttpsCallable(name).call(data).continueWith(PurchaseParser.INSTANCE));
            z.h.b.f.b(response, "Tasks.await(functions.ge\u2026e, \"\")\n                })");
            IsPaidUserResult result = (IsPaidUserResult) response;
            ((SingleCreate.Emitter) emitter).onSuccess(result);
        } catch (Throwable e) {
            // Checked exceptions leave undeclared. RxJava's create operator hands anything thrown
            // here to the subscriber as an error.
            throw rethrow(e);
        }
    }

    public PaidUserFetcher(AppData$PaidStatusLoader parent) {
        this.parent = parent;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final AppData$PaidStatusLoader parent;
}
