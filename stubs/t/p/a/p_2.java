// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.p.a;

import kotlin.jvm.functions.Function2;

/** Alias (minified name) of Kotlin's Function2: d(p1, p2) is invoke(p1, p2). */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R d(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return d(p1, p2);
    }
}
