package app.cloud;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/**
 * Never returns null, so callers can read from the map without checking it first.
 */
public final class ConfigMapContinuation<TResult, TContinuationResult>
    implements Continuation<TResult, TContinuationResult> {
    public static final ConfigMapContinuation instance = new ConfigMapContinuation<>();

    @Override
    public Object then(Task task) {
        d.h.c.m.n_2 result = (d.h.c.m.n_2) task.n();
        // A null task result takes the same path as a result without a map.
        Object obj = result != null ? result.a : null;
        HashMap map = obj instanceof HashMap ? (HashMap) obj : null;
        // Falls back to an empty map when the result holds no HashMap.
        return map == null ? new HashMap<>() : map;
    }
}
