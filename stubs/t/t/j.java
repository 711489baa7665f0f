// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.t;

import kotlin.text.StringsKt;

/** Alias (minified name) of Kotlin's kotlin.text helpers: hands on to them. */
public final class j {
    private j() {
    }

    public static boolean a(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean b(String text, String other, boolean ignoreCase, int defaultMask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String j(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean k(String text, String prefix, boolean ignoreCase, int defaultMask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
