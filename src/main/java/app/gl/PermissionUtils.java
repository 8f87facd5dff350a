/*
 * Lists the external storage write and read permissions as one array.
 */
package app.gl;

import android.Manifest;

public class PermissionUtils {
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
