package h1;

import android.os.Bundle;

import connector.AnalyticsConnector;

/** Stand-in for Crashlytics' event logger that logs through the connector with origin "clx". */
public final class p_2 {
    public final AnalyticsConnector connector;

    public p_2(AnalyticsConnector connector) {
        this.connector = connector;
    }

    public void a(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}
