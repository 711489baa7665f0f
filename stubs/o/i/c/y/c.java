// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. c activates what a fetch brought: nothing ever comes, so it answers false. */
public final class c implements SuccessContinuation<Object, Boolean> {
    private final FirebaseRemoteConfig config;

    public c(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object fetched) {
        return Tasks.forResult(Boolean.FALSE);
    }
}
