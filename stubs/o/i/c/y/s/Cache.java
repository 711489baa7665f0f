// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y.s;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. A cache of one config container: c(container) stores it, b() gives it. */
public final class Cache {
    private i container;

    public synchronized Task c(i container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized Task b() {
        return Tasks.forResult(container);
    }

    public synchronized JSONObject values() {
        return container != null ? container.configs : new JSONObject();
    }
}
