// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y.s;

import org.json.JSONObject;

import o.i.b.b.j.g0;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. A cache of one config container: c(container) stores it, b() gives it. */
public final class Cache {
    private i container;

    public synchronized o.i.b.b.j.i c(i container) {
        this.container = container;
        return g0.forResult(container);
    }

    public synchronized o.i.b.b.j.i b() {
        return g0.forResult(container);
    }

    public synchronized JSONObject values() {
        return container != null ? container.configs : new JSONObject();
    }
}
