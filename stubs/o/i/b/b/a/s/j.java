// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.a.s;

import android.content.Context;

import o.i.b.b.a.NoFill;

/** Stand-in for the Google Mobile Ads SDK (minified name), which no registry serves: an ad never fills. j is a native ad; j.a hears of a loaded one; load(...) asks for one. */
public class j {
    public interface a {
        void a(j ad);
    }

    public static void load(Context context, String adUnitId, a onLoaded, o.i.b.b.a.c listener) {
        NoFill.tell(listener);
    }

    public String getHeadline() {
        return null;
    }

    public void destroy() {
    }
}
