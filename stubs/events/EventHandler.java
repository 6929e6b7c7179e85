package events;

import android.os.Bundle;

/** Stand-in for Crashlytics' analytics event receiver. */
public interface EventHandler {
    void onEvent(String name, Bundle params);
}
