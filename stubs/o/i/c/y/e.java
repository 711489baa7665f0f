// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

import o.i.b.b.j.g0;
import o.i.b.b.j.i;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. e.a_3 ends the fetch task. */
public final class e implements i.SuccessContinuation<Object, Void> {
    public static final e a_3 = new e();

    @Override
    public i<Void> then(Object fetched) {
        return g0.forResult(null);
    }
}
