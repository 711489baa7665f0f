// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the Play services tasks API (minified name), which no registry serves. l.a runs work on the main thread. */
public final class l {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private l() {
    }
}
