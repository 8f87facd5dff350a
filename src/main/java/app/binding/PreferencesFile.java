package app.binding;

import android.content.Context;

public final class PreferencesFile {

    /**
     * The field and the file opened in the constructor name the same file; they must change
     * together.
     */
    public final String fileName = "SnPreferences";

    public PreferencesFile(Context context) {
        // The preferences object returned here is not kept, so this class holds only the file
        // name.
        context.getSharedPreferences("SnPreferences", Context.MODE_PRIVATE);
    }
}
