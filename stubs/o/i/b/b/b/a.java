// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.b;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services helpers (minified name), which no registry serves: d and F make
 * tasks, u3 and e3 log.
 */
public final class a {
    private a() {
    }

    /** Runs the callable and gives its outcome as a task. */
    public static <T> Task<T> d(Executor executor, Callable<T> callable) {
        try {
            return Tasks.forResult(callable.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public static <T> Task<T> F(T result) {
        return Tasks.forResult(result);
    }

    public static void u3(String message) {
        Log.i("Ads", message);
    }

    public static void e3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
