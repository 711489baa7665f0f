// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK start-up internals (minified name), which no registry serves. */
public final class kn2 {
    public kn2(ln2 settings, Context context) {
    }
}
