/*
 * Keeps boolean settings in a private SharedPreferences file with an in-memory map in front of it.
 * putBoolean writes to both, and getBoolean reads the map first.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SettingsStore {

    public SharedPreferences preferences;
    public Map<String, Object> cache = new HashMap<>();

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences("moveeSettings", Context.MODE_PRIVATE);
        // showOnboarding and showRate keep their stored values with a default of true.
        putBoolean("showOnboarding", preferences.getBoolean("showOnboarding", true));
        putBoolean("showRate", preferences.getBoolean("showRate", true));
    }

    public boolean getBoolean(String key) {
        try
        {
            // A key never written here gives null, and the cast throws; the fallback then reads
            // preferences with a default of false.
            return (boolean) cache.get(key);
        }
        catch (Exception e)
        {
            return preferences.getBoolean(key, false);
        }
    }

    public void putBoolean(String key, boolean value) {
        try
        {
            cache.put(key, value);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            // apply commits the change to disk in the background.
            editor.apply();
        }
        catch (Exception e)
        {
        }
    }
}
