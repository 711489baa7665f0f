/*
 * Holds a static array of Android storage permission names.
 */
package app.ui.splash;

public abstract class StoragePermissions {

    public static final String[] storagePermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    };

}
