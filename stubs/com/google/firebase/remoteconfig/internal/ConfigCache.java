package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Remote Config, which no registry serves: holds one set of config values. */
public final class ConfigCache {
    /**
     * This is held in memory only, while the real cache also writes it to disk.
     */
    private b_2 current;

    /** The values held, or null. */
    public synchronized Task<b_2> b() {
        return Tasks.forResult(current);
    }

    public synchronized b_2 current() {
        return current;
    }

    public synchronized Task<b_2> put(b_2 container) {
        current = container;
        return Tasks.forResult(container);
    }
}
