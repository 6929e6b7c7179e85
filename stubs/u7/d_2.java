package u7;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import events.EventHandler;
import records.RecordHandler;
import records.RecordSource;

/** Stand-in for Crashlytics' breadcrumb receiver: each analytics event becomes a breadcrumb. */
public final class d_2 implements EventHandler, RecordSource {
    public final List<RecordHandler> handlers = new ArrayList<>();

    @Override
    public synchronized void b(RecordHandler handler) {
        handlers.add(handler);
    }

    @Override
    public synchronized void onEvent(String name, Bundle params) {
        // Only the parameter keys go into the breadcrumb here, whereas Crashlytics writes the name
        // and the parameters with their values as JSON.
        String breadcrumb = "$A$:" + name + (params == null ? "" : params.keySet());
        for (RecordHandler handler : handlers) {
            handler.a(breadcrumb);
        }
    }
}
