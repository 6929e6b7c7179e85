package events;

import android.os.Bundle;

/** Stand-in for Crashlytics' analytics event logger. */
public interface EventRecorder {
    void b(String name, Bundle params);
}
