// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.p.b;

import kotlin.jvm.internal.Intrinsics;

/** Alias (minified name) of Kotlin's kotlin.jvm.internal.Intrinsics: hands on to it. */
public final class j {
    private j() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }
}
