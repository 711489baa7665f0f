// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t;

import kotlin.Result;

/** Alias (minified name) of Kotlin's Result helpers: a(value) is the failure's exception or null. */
public final class h {
    private h() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
