// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y.s;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. n_2 is the fetch handler: g its metadata (g.a the stored values), e the fetched configs,
 * c its executor; i the default minimum fetch interval (12 hours).
 */
public final class n_2 {
    public static final long i = 43200L;

    public final Metadata g = new Metadata();
    public final Cache e = new Cache();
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
