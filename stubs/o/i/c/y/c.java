// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

import o.i.b.b.j.g0;
import o.i.b.b.j.i;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. c activates what a fetch brought: nothing ever comes, so it answers false. */
public final class c implements i.SuccessContinuation<Object, Boolean> {
    private final g config;

    public c(g config) {
        this.config = config;
    }

    @Override
    public i<Boolean> then(Object fetched) {
        return g0.forResult(Boolean.FALSE);
    }
}
