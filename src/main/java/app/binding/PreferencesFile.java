package app.binding;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFile {

    /**
     * The field and the file opened in the constructor name the same file; they must change
     * together.
     */
    public final String fileName = "SnPreferences";

    public final SharedPreferences preferences;

    public PreferencesFile(Context context) {
        preferences = context.getSharedPreferences("SnPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Keeps the signed-in user's id; an empty id means nobody is signed in.
     */
    public final void setUserId(String userId) {
        preferences.edit().putString("userId", userId).apply();
    }
}
