/*
 * Task continuation that passes the finished task to source.parseResponse and casts the returned
 * value to the continuation's result type for the next task in the chain.
 */
package app.cloud;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class AvatarLoadContinuation
    <TResult, TContinuationResult>
        implements Continuation<TResult, TContinuationResult> {
    public final FirebaseRepository source;

    @Override
    public TContinuationResult then(Task task) {
        return (TContinuationResult) this.source.parseResponse(task);
    }

    public AvatarLoadContinuation(FirebaseRepository source) {
        this.source = source;
    }
}
