// Alias (minified name) of a served library, handing on to it; listed in README.md.
package n.q;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** Alias (minified name) of androidx PreferenceManager: a is getDefaultSharedPreferences. */
public final class r_2 {
    private r_2() {
    }

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
