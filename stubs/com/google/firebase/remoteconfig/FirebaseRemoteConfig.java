// Stand-in for an unserved library or service; listed in README.md.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig, which no registry serves: it serves the in-app defaults; a fetch completes with nothing new.
 * getInstance() gives the one instance, getBoolean(key) a flag, getLong(key) a number; e holds the defaults, f the fetch handler, b the executor for its work.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Executor b = Runnable::run;
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final ConfigFetchHandler f = new ConfigFetchHandler();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    private String value(String key) {
        return e.values().optString(key, null);
    }

    /** The flag's value; false when the key has no value. */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(value(key));
    }

    /** The number's value; 0 when the key has no value, an error when it is not a number. */
    public long getLong(String key) {
        String value = value(key);
        return value == null ? 0L : Long.parseLong(value);
    }
}
