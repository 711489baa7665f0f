// Stand-in for an unserved library or service; listed in README.md.
package w.a.a.b;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Stand-in for a small unserved intent helper library (minified name): a builds an explicit
 * intent for the class and puts each pair in as an extra (the callers pass numbers, flags and
 * strings, all Serializable).
 */
public final class a {
    private a() {
    }

    public static Intent a(Context context, Class<?> target, Pair<String, ?>[] extras) {
        Intent intent = new Intent(context, target);
        for (Pair<String, ?> extra : extras) {
            intent.putExtra(extra.getFirst(), (Serializable) extra.getSecond());
        }
        return intent;
    }
}
