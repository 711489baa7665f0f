// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y.s;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. j fetches: there is no backend, so the fetch completes with what was fetched before (nothing). */
public final class j implements Continuation<Object, Task<Object>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchInterval;

    public j(ConfigFetchHandler handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public Task<Object> then(Task<Object> previous) {
        return handler.e.get();
    }
}
