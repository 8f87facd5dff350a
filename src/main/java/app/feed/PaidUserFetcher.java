package app.feed;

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
            d.h.c.m.g functions = repository.functions;
            // The function name is the repository's prefix followed by "isPaidUser".
            String name = d.b.c.a.a.n(new StringBuilder(), repository.functionPrefix, "isPaidUser");
            // A null functions client ends with a NullPointerException, which goes through the
            // catch below.
            if (functions == null) {
                throw null;
            }
            d.h.c.m.l options = new d.h.c.m.l();
            // Only the package name is sent with the request.
            Object data = z.e.g.a(new Pair<>("packageName", packageName));
            Object response = d.h.a.b.d.l.r.a.a(d.b.c.a.a.B(functions, d.h.c.m.g.g.a_4)
                    .k(task -> d.h.c.m.g.b(functions, name, data, options, task)).i(PurchaseParser.INSTANCE));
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
