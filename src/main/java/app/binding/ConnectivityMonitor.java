/*
 * Holds tasks that need a network and runs them once the system reports a default network again.
 * The constructor registers a callback that posts runTasks to the main looper, so tasks always run
 * on the main thread. Each run empties the set first, so a task runs once per availability event
 * unless it adds itself back. isOnline is a separate check on the current active network.
 */
package app.binding;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the tasks that failed for want of a network and runs them, on the main thread, once the
 * network is available again.
 */
public final class ConnectivityMonitor {

    /**
     * Keeps insertion order and ignores a second add of an equal task, so a task is queued at most
     * once per round.
     */
    public final LinkedHashSet<Function0<Unit>> tasks = new LinkedHashSet<>();

    public final ConnectivityManager connectivityManager;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ConnectivityMonitor() {
        // The context comes from SnAppBase's component, so that component must already exist when
        // this constructor runs.
        Context context = SnAppBase.getAppComponent().getContext();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Fires on every new default network, even when nothing is queued; runTasks then
                // just copies an empty set.
                mainHandler.post(ConnectivityMonitor.this::runTasks);
            }
        });
    }

    public final boolean isOnline() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network gives null info, which reads as offline.
        return info != null && info.isConnected();
    }

    public final void addTask(Function0<Unit> task) {
        tasks.add(task);
    }

    public final void removeTask(Function0<Unit> task) {
        tasks.remove(task);
    }

    public final void runTasks() {
        // The copy and clear come before any invoke. A task that re-adds itself then lands in the
        // emptied set for the next event instead of changing the set being iterated. Example: with
        // {a, b}, if a re-adds itself, both run and the set ends as {a}.
        ArrayList<Function0<Unit>> queued = new ArrayList<>(tasks);
        tasks.clear();
        for (Function0<Unit> task : queued) {
            task.invoke();
        }
    }
}
