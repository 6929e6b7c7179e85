package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import connector.AnalyticsConnector;

/**
 * Stand-in for Firebase Analytics, which no registry serves. It keeps every event it is given
 * (name and parameters) in {@link #events}, so a run can show them, and serves as the analytics
 * connector: events logged with an origin reach the listener registered for that origin.
 */
public final class FirebaseAnalytics implements AnalyticsConnector {
    private static FirebaseAnalytics instance;

    public final List<Event> events = new ArrayList<>();
    private final Map<String, Listener> listeners = new HashMap<>();

    /**
     * The context is ignored here, unlike the real Firebase Analytics, which uses it to reach its
     * measurement service.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
    }

    @Override
    public synchronized a_3 f(String origin, Listener listener) {
        // Any origin is accepted here, while the real connector also returns null for an origin it
        // does not support.
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new a_3() {
        };
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Bundle withOrigin = params == null ? new Bundle() : new Bundle(params);
        withOrigin.putString("_o", origin);
        logEvent(name, withOrigin);
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putBundle("params", withOrigin);
        List<Listener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners.values());
        }
        for (Listener listener : targets) {
            listener.dispatchMessage(1, extras);
        }
    }

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        public Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
