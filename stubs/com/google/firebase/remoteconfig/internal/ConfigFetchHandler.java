// Stand-in for an unserved library or service; listed in README.md.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler, which no registry serves: g its metadata (g.a the stored values), e the fetched configs,
 * c its executor; DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS is 12 hours.
 */
public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Metadata g = new Metadata();
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final Executor c = Runnable::run;

    public static final class Metadata {
        public final Values a = new Values();
    }

    /** Stored metadata values. */
    public static final class Values {
        private final Map<String, Object> values = new HashMap<>();

        public synchronized void put(String key, Object value) {
            values.put(key, value);
        }

        public synchronized long getLong(String key, long defaultValue) {
            Object value = values.get(key);
            return value instanceof Long ? (Long) value : defaultValue;
        }

        public synchronized boolean getBoolean(String key, boolean defaultValue) {
            Object value = values.get(key);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }
    }
}
