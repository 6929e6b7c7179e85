package u7;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import events.EventHandler;
import events.EventRecorder;

/**
 * Stand-in for Crashlytics' blocking event logger: it logs through the "clx" logger and keeps the
 * names of the events that come back from analytics.
 */
public final class c_2 implements EventRecorder, EventHandler {
    public final h1.p_2 logger;
    public final long timeoutMillis;
    public final List<String> received = new ArrayList<>();

    public c_2(h1.p_2 logger, int timeout, TimeUnit unit) {
        this.logger = logger;
        this.timeoutMillis = unit.toMillis(timeout);
    }

    /**
     * Logs without waiting, whereas Crashlytics' blocking logger waits up to the timeout for
     * analytics to echo the event back.
     */
    @Override
    public void b(String name, Bundle params) {
        logger.a(name, params);
    }

    @Override
    public synchronized void onEvent(String name, Bundle params) {
        received.add(name);
    }
}
