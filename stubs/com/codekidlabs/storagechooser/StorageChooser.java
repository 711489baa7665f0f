// Small working replacement for an unserved library; listed in README.md.
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.Dialog;

import com.codekidlabs.storagechooser.models.Config;

/**
 * Small working replacement for an unserved storage (folder) chooser library's StorageChooser:
 * sConfig its configuration, chooserActivity the activity, onSelectListener hears the chosen path,
 * onCancelListener hears a cancel, onMultipleSelectListener hears several chosen paths,
 * LAST_SESSION_PATH the last chosen path, dialog the dialog it may use.
 */
public class StorageChooser {
    public static Dialog dialog;
    public static Config sConfig;
    public static OnSelectListener onSelectListener;
    public static o.f.a.c onCancelListener;
    public static o.f.a.d onMultipleSelectListener;
    public static String LAST_SESSION_PATH;

    public final Activity chooserActivity;

    public StorageChooser(Activity activity, Config config) {
        this.chooserActivity = activity;
        sConfig = config;
    }

    /** Hears the chosen folder's path. */
    public interface OnSelectListener {
        void onSelect(String path);
    }
}
