/*
 * Saves the storage path picked in a StorageChooser dialog into the activity's default
 * SharedPreferences, under the key named by the string resource pref_path_chooser_key.
 */
package app.ui.settings;

import android.content.SharedPreferences;

import braledor.add.status.saver.R;

import androidx.fragment.app.FragmentActivity;

import androidx.preference.PreferenceManager;

import com.codekidlabs.storagechooser.StorageChooser;

import kotlin.jvm.internal.Intrinsics;

public final class PathChooserListener implements StorageChooser.OnSelectListener {
    public final FragmentActivity activity;

    public PathChooserListener(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The Kotlin null checks run before the edit, so a null path throws and leaves the stored
     * value unchanged; apply updates memory at once and writes to disk asynchronously.
     */
    @Override
    public final void onSelect(String path) {
        Intrinsics.checkNotNullExpressionValue(activity, "this");
        Intrinsics.checkNotNullParameter(activity, "appContext");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef\u2026edPreferences(appContext)");
        String key = activity.getString(R.string.pref_path_chooser_key);
        Intrinsics.checkNotNullExpressionValue(key, "getString(R.string.pref_path_chooser_key)");
        Intrinsics.checkNotNullExpressionValue(path, "path");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(path, "value");
        // Store the chosen path in the default preferences.
        preferences.edit().putString(key, path).apply();
    }
}
