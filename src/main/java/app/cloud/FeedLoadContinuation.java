/*
 * Continuation that passes the completed task to source.parseResponse and returns its value, which
 * becomes the input of the next task in the chain.
 */
package app.cloud;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FeedLoadContinuation<TResult, TContinuationResult>
        implements Continuation<TResult, TContinuationResult> {
    public final FirebaseRepository source;
    public FeedLoadContinuation(FirebaseRepository source) {
        this.source = source;
    }

    @Override
    public Object then(Task task) {
        return this.source.parseResponse(task);
    }
}
