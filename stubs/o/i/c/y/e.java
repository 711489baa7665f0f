// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. e.a_3 ends the fetch task. */
public final class e implements SuccessContinuation<Object, Void> {
    public static final e a_3 = new e();

    @Override
    public Task<Void> then(Object fetched) {
        return Tasks.forResult(null);
    }
}
