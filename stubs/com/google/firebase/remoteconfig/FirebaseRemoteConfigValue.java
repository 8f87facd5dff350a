// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase is not served).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    /**
     * Only asBoolean here; Firebase's interface also has asString, asLong and asDouble.
     */
    boolean asBoolean();
}
