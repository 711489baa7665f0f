// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

import java.util.concurrent.Executor;

import o.i.c.y.s.Cache;
import o.i.c.y.s.n_2;

/**
 * Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. g is the remote config: b() the one instance, a(key) a flag, c(key) a number; e holds the
 * defaults, f the fetch handler, b the executor for its work.
 */
public final class g {
    private static g instance;

    public final Executor b = Runnable::run;
    public final Cache e = new Cache();
    public final n_2 f = new n_2();

    public static synchronized g b() {
        if (instance == null) {
            instance = new g();
        }
        return instance;
    }

    private String value(String key) {
        return e.values().optString(key, null);
    }

    /** The flag's value; false when the key has no value. */
    public boolean a(String key) {
        return Boolean.parseBoolean(value(key));
    }

    /** The number's value; 0 when the key has no value, an error when it is not a number. */
    public long c(String key) {
        String value = value(key);
        return value == null ? 0L : Long.parseLong(value);
    }
}
