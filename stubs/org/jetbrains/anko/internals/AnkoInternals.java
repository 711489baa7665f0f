// Stand-in for an unserved library or service; listed in README.md.
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Stand-in for Anko's AnkoInternals, an unserved intent helper: createIntent builds an explicit
 * intent for the class and puts each pair in as an extra (the callers pass numbers, flags and
 * strings, all Serializable).
 */
public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static Intent createIntent(Context ctx, Class<?> clazz, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, clazz);
        for (Pair<String, ?> extra : params) {
            intent.putExtra(extra.getFirst(), (Serializable) extra.getSecond());
        }
        return intent;
    }
}
