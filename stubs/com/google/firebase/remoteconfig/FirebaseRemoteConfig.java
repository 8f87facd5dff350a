// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase is not served):
// holds the defaults the app sets; a fetch finds no remote values, so the defaults stay active.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                // Every value is stored through String.valueOf, so a byte[] default becomes its
                // array text here; Firebase decodes it into a string.
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Nothing new is fetched, so nothing is activated: false, as the real call answers then. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        final String value;
        synchronized (defaults) {
            value = defaults.containsKey(key) ? defaults.get(key) : "";
        }
        return new FirebaseRemoteConfigValue() {
            @Override
            public boolean asBoolean() {
                if (value.matches("(?i)1|true|t|yes|y|on")) {
                    return true;
                }
                if (value.isEmpty() || value.matches("(?i)0|false|f|no|n|off")) {
                    return false;
                }
                throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
            }

            @Override
            public String toString() {
                return value;
            }
        };
    }
}
