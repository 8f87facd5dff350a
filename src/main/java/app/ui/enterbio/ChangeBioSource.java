package app.ui.enterbio;

import app.cloud.FirebaseRepository;

import app.support.ChainUtils;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;

import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.Pair;

import z.h.b.f;

/**
 * Completable source that sends only the bio to the changeBio function.
 */
public final class ChangeBioSource implements x.c.d_2 {
    public final EnterBioViewModel viewModel;
    public final String bio;

    /**
     * The response value is discarded, so completion means only that the call returned without
     * throwing.
     */
    @Override
    public final void a(x.c.b emitter) {
        try {
            FirebaseRepository repository = viewModel.repository;
            String bio = this.bio;
            // A null bio fails here, before the function is called.
            if (bio == null) {
                f.e("bio");
                throw null;
            }
            FirebaseFunctions functions = repository.functions;
            // A prefix "dev_" gives the function name "dev_changeBio".
            String name = ChainUtils.concat(new StringBuilder(), repository.functionPrefix, "changeBio");
            if (functions == null) {
                throw null;
            }
            Object data = z.e.g.a(new Pair<>("bio", bio));
            Tasks.await(functions.getHttpsCallable(name).call(data));
            ((CompletableCreate.Emitter) emitter).a();
        } catch (Throwable undeclared$) {
            // Failures leave as thrown exceptions, never through the emitter.
            throw rethrow$(undeclared$);
        }
    }

    public ChangeBioSource(EnterBioViewModel viewModel, String bio) {
        this.viewModel = viewModel;
        this.bio = bio;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
