// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.p.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Alias (minified name) of Kotlin's kotlin.jvm.internal.Reflection. */
public final class m {
    private m() {
    }

    public static <T> KClass<T> a(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
