package t.r;

import kotlin.reflect.KClass;

/** Alias (minified name) of Kotlin's KClass. */
public interface b<T> extends KClass<T> {
}
