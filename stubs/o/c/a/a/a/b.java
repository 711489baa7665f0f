// Stand-in for an unserved library or service; listed in README.md.
package o.c.a.a.a;

import java.util.HashMap;

/** Stand-in for the in-app billing library (minified name), whose internals the code calls: there is no billing service here, so it answers unpaid. b is a cache of owned purchases by product id; j() reloads it (it lives in memory only). */
public class b {
    public final HashMap<String, l> b = new HashMap<>();

    public void j() {
    }
}
