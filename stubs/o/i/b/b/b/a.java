// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.b;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import o.i.b.b.j.g0;
import o.i.b.b.j.i;

/**
 * Stand-in for Play services helpers (minified name), which no registry serves: d and F make
 * tasks, u3 and e3 log.
 */
public final class a {
    private a() {
    }

    /** Runs the callable and gives its outcome as a task. */
    public static <T> i<T> d(Executor executor, Callable<T> callable) {
        try {
            return g0.forResult(callable.call());
        } catch (Exception e) {
            return g0.forException(e);
        }
    }

    public static <T> i<T> F(T result) {
        return g0.forResult(result);
    }

    public static void u3(String message) {
        Log.i("Ads", message);
    }

    public static void e3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
