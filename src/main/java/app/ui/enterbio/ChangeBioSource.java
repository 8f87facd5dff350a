/*
 * Supplies the body of a Completable that saves a bio by calling a Firebase HTTPS callable with
 * the one-entry map {bio: value}, completing once the call has finished. Tasks.await blocks the
 * subscribing thread and throws if called on the main thread, so subscription has to happen
 * elsewhere. Any failure is rethrown unchanged instead of being passed to emitter.onError.
 */
package app.ui.enterbio;

import app.cloud.FirebaseRepository;


import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeBioSource implements CompletableOnSubscribe {
    public final EnterBioViewModel viewModel;
    public final String bio;

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        try {
            FirebaseRepository repository = viewModel.repository;
            String bio = this.bio;
            if (bio == null) {
                Intrinsics.checkNotNullParameter(null, "bio");
                throw null;
            }
            FirebaseFunctions functions = repository.functions;
            // The prefix "users-" gives the function name "users-changeBio".
            String name = repository.usersPrefix + "changeBio";
            if (functions == null) {
                throw null;
            }
            Object data = MapsKt.mapOf(new Pair<>("bio", bio));
            // Blocks until the callable finishes. A failed call surfaces as an ExecutionException
            // wrapping the task's exception, so onComplete is reached only on success.
            Tasks.await(functions.getHttpsCallable(name).call(data));
            emitter.onComplete();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ChangeBioSource(EnterBioViewModel viewModel, String bio) {
        this.viewModel = viewModel;
        this.bio = bio;
    }

    /**
     * Throws the caught Throwable as-is, checked or not, through the unchecked cast to T. It never
     * returns; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
