// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.p.a;

import kotlin.jvm.functions.Function1;

/** Alias (minified name) of Kotlin's Function1: e(p) is invoke(p). */
public interface l<P, R> extends Function1<P, R> {
    R e(P p);

    @Override
    default R invoke(P p) {
        return e(p);
    }
}
