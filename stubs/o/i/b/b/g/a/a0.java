// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK start-up internals (minified name), which no registry serves. a0 holds the SDK's flags; y2 is the start-up flag. */
public final class a0 {
    public static final String y2 = "gads:init:enabled";

    private a0() {
    }

    public static void a(Context context) {
    }
}
