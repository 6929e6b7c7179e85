package handlers;

import android.os.Bundle;
import android.util.Log;

import events.EventRecorder;

/** Stand-in for Crashlytics' logger used while no analytics is available: it drops events. */
public final class MultiHandler implements EventRecorder {
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void b(String name, Bundle params) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
