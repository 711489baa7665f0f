// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. f stores the settings in the fetch handler's metadata. */
public final class f implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public f(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.g.a.put("is_developer_mode_enabled", settings.developerMode);
        config.f.g.a.put("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval);
        return null;
    }
}
