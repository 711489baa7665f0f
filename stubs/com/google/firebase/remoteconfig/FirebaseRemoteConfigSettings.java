// Stand-in for an unserved library or service; listed in README.md.
package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings, which no registry serves: holds the settings that a Builder built. */
public final class FirebaseRemoteConfigSettings {
    public final boolean developerMode;
    public final long minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        this.developerMode = builder.a;
        this.minimumFetchInterval = builder.b;
    }

    /** Builds settings: a is developer mode, b the minimum fetch interval in seconds. */
    public static final class Builder {
        public boolean a;
        public long b;
    }
}
