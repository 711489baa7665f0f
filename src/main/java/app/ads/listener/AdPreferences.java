package app.ads.listener;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default shared preferences, as the repository reads and writes them; the settings
 * screen and the lists read the same file.
 */
public final class AdPreferences {
    public final SharedPreferences preferences;

    public AdPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void set(String key, boolean value) {
        putBoolean2(key, value);
    }
}
