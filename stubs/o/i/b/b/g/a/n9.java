// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK start-up internals (minified name), which no registry serves. n9 is the SDK's adapter registry. */
public final class n9 {
    public static n9 b;

    public void b(Context context, String appId) {
    }
}
