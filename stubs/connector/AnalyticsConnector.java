package connector;

import android.os.Bundle;

/** Stand-in for Firebase's analytics connector: events by origin, and listeners per origin. */
public interface AnalyticsConnector {

    /** Registers the listener for an origin; null when that origin already has one. */
    a_3 f(String origin, Listener listener);

    void logEvent(String origin, String name, Bundle params);

    /** Receives the events logged through the connector. */
    interface Listener {
        void dispatchMessage(int id, Bundle extras);
    }

    /** A registration. */
    interface a_3 {
    }
}
