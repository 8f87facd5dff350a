/*
 * Continuation that turns the result of a Firebase callable function into a HashMap, so later
 * steps in the chain always receive a map.
 */
package app.cloud;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;

public final class ConfigMapContinuation<TResult, TContinuationResult>
    implements Continuation<TResult, TContinuationResult> {
    /**
     * It holds no state, so one shared instance serves every chain.
     */
    public static final ConfigMapContinuation instance = new ConfigMapContinuation<>();

    @Override
    public Object then(Task task) {
        // getResult throws if the task failed, so a failed call never reaches the empty-map
        // fallback below.
        HttpsCallableResult result = (HttpsCallableResult) task.getResult();
        Object obj = result != null ? result.getData() : null;
        HashMap map = obj instanceof HashMap ? (HashMap) obj : null;
        // Falls back to an empty map when the result holds no HashMap.
        return map == null ? new HashMap<>() : map;
    }
}
