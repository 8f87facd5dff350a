/*
 * Holds the two external-storage permission names, write first, then read.
 */
package app.util;

public final class StoragePermissions {

    public static final String permissions[] = new String[]{
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    };

}
