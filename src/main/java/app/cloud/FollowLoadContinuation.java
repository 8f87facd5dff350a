/*
 * Continuation that hands the finished task to source.parseResponse and returns the parsed value
 * as the input of the next chained task.
 */
package app.cloud;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FollowLoadContinuation<TResult, TContinuationResult>
        implements Continuation<TResult, TContinuationResult> {
    public final FirebaseRepository source;

    @Override
    public Object then(Task task) {
        return this.source.parseResponse(task);
    }

    public FollowLoadContinuation(FirebaseRepository source) {
        this.source = source;
    }
}
