// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK start-up internals (minified name), which no registry serves. ln2 is the SDK's settings manager: c() the one instance, b its lock, d/e started flags. */
public final class ln2 {
    private static final ln2 instance = new ln2();

    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public final Client c = new Client();
    public mn2 h;

    public static ln2 c() {
        return instance;
    }

    public void b(Context context) {
    }

    /** The SDK's version string. */
    public String a() {
        return "0";
    }

    /** The SDK's client: nothing to start here. */
    public static final class Client {
        public boolean initialized;

        public void n0(w9 factory) {
        }

        public void initialize() {
            initialized = true;
        }

        public void s4(String appId, o.i.b.b.e.c listener) {
        }
    }
}
