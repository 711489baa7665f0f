// Alias (minified name) of a served library, handing on to it; listed in README.md.
package n.h.b;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Alias (minified name) of androidx ContextCompat: a is checkSelfPermission. */
public final class d {
    private d() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
