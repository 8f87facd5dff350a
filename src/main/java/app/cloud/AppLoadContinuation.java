/*
 * Task continuation that hands the finished task to source.parseResponse and returns whatever that
 * produces, so the chained task takes the parsed value as its result.
 */
package app.cloud;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class AppLoadContinuation<TResult, TContinuationResult>
    implements Continuation<TResult, TContinuationResult> {
        public final FirebaseRepository source;

        @Override
        public Object then(Task task) {
            return this.source.parseResponse(task);
        }

        public AppLoadContinuation(FirebaseRepository source) {
            this.source = source;
        }
    }
