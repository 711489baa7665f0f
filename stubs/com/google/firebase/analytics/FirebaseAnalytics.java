// Stand-in for an unserved library or service; listed in README.md.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics, which no registry serves: nothing is sent anywhere; the events
 * and user properties it is given are kept in memory (events, userProperties).
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The SDK's measurement client (minified name a_3): f logs an event, g sets a user property. */
    public final Client a_3 = new Client();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** An event as it was logged. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final class Client {
        public final List<Event> events = new ArrayList<>();
        public final Map<String, Object> userProperties = new LinkedHashMap<>();

        public synchronized void f(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
            events.add(new Event(name, new Bundle(params)));
        }

        public synchronized void g(String origin, String name, Object value, boolean a) {
            userProperties.put(name, value);
        }
    }
}
