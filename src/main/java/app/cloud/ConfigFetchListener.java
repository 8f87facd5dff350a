/*
 * Completion listener that publishes the values of the given FConfig once the fetch task ends. It
 * does this whether the fetch succeeded or failed, because the task's result is never examined.
 */
package app.cloud;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norvero.sixhandssocialnetwork.firebase.FConfig;

public final class ConfigFetchListener<TResult> implements OnCompleteListener<Boolean> {

    @Override
    public final void onComplete(Task<Boolean> it) {
        FConfig.publishValues(config);
    }

    public ConfigFetchListener(FConfig config) {
        this.config = config;
    }

    public final FConfig config;
}
