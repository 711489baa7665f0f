// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

import o.i.b.b.j.g0;
import o.i.b.b.j.i;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. a.a_3 ends the task that stored the defaults. */
public final class a implements i.SuccessContinuation<Object, Void> {
    public static final a a_3 = new a();

    @Override
    public i<Void> then(Object stored) {
        return g0.forResult(null);
    }
}
