// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.o;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Alias (minified name) of Kotlin's kotlin.collections helpers: hands on to them. */
public final class b {
    private b() {
    }

    public static <T> List<T> a(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> T b(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> d(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }
}
