// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. a.a_3 ends the task that stored the defaults. */
public final class a implements SuccessContinuation<Object, Void> {
    public static final a a_3 = new a();

    @Override
    public Task<Void> then(Object stored) {
        return Tasks.forResult(null);
    }
}
