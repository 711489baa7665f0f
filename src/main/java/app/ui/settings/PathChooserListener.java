package app.ui.settings;

import android.content.SharedPreferences;

import braledor.add.status.saver.R;

import androidx.fragment.app.FragmentActivity;

import androidx.preference.PreferenceManager;

import com.codekidlabs.storagechooser.StorageChooser;

import kotlin.jvm.internal.Intrinsics;

public final class PathChooserListener implements StorageChooser.OnSelectListener {
    public final FragmentActivity context;

    public PathChooserListener(FragmentActivity activity) {
        this.context = activity;
    }

    @Override
    public final void onSelect(String path) {
        FragmentActivity it = this.context;
        Intrinsics.checkNotNullExpressionValue(it, "this");
        Intrinsics.checkNotNullParameter(it, "appContext");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(it);
        Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef\u2026edPreferences(appContext)");
        String string = this.context.getString(R.string.pref_path_chooser_key);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pref_path_chooser_key)");
        Intrinsics.checkNotNullExpressionValue(path, "path");
        Intrinsics.checkNotNullParameter(string, "key");
        Intrinsics.checkNotNullParameter(path, "value");
        // Store the chosen path in the default preferences.
        preferences.edit().putString(string, path).apply();
    }
}
