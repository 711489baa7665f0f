// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.p.a;

import kotlin.jvm.functions.Function0;

/** Alias (minified name) of Kotlin's Function0: a() is invoke(). */
public interface a<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
