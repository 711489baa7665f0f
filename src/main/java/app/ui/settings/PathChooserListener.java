package app.ui.settings;

import android.content.SharedPreferences;

import braledor.add.status.saver.R;

import androidx.fragment.app.FragmentActivity;

import n.q.r_2;

import o.f.a.f;

import t.p.b.j;

public final class PathChooserListener implements f {
    public final FragmentActivity context;

    public PathChooserListener(FragmentActivity activity) {
        this.context = activity;
    }

    @Override // o.f.a.f
    public final void a(String path) {
        FragmentActivity it = this.context;
        j.d(it, "this");
        j.e(it, "appContext");
        SharedPreferences preferences = r_2.a(it);
        j.d(preferences, "PreferenceManager.getDef\u2026edPreferences(appContext)");
        String string = this.context.getString(R.string.pref_path_chooser_key);
        j.d(string, "getString(R.string.pref_path_chooser_key)");
        j.d(path, "path");
        j.e(string, "key");
        j.e(path, "value");
        // Store the chosen path in the default preferences.
        preferences.edit().putString(string, path).apply();
    }
}
