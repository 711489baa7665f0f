// Alias (minified name) of a served library, handing on to it; listed in README.md.
package y.a;

import timber.log.Timber;

/** Alias (minified name) of Timber: a is Timber.d, c is Timber.i. */
public final class b {
    private b() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void c(String message, Object... args) {
        Timber.i(message, args);
    }
}
