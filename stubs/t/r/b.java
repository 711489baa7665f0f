// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.r;

import kotlin.reflect.KClass;

/** Alias (minified name) of Kotlin's KClass. */
public interface b<T> extends KClass<T> {
}
