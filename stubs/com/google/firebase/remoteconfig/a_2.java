package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCache;
import com.google.firebase.remoteconfig.internal.c_2;

import java.util.concurrent.Executor;

import app.data.json.BinaryImageAdapter;
import app.dispatch.MultiTask;

/**
 * Stand-in for Firebase Remote Config, which no registry serves. Its fetch reads the values from
 * the config file shipped beside {@link c_2} and activates them.
 */
public final class a_2 {
    private static a_2 instance;

    /**
     * Continuations run on the calling thread here, whereas the real client runs them on
     * background executors.
     */
    public final Executor c = Runnable::run;
    public final ConfigCache d = new ConfigCache();
    public final ConfigCache e = new ConfigCache();
    public final v8.e_2 h = new v8.e_2(d, new ConfigCache());
    public final c_2 fetchHandler = new c_2(e, c);

    public static synchronized a_2 getInstance(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Fetches the values and activates them; true when the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        return fetchHandler.fetch()
                .onSuccessTask(c, BinaryImageAdapter.BASE_ADDRESS_ARG)
                .onSuccessTask(c, new MultiTask(this));
    }

    /** The long value of a key. */
    public long a(String key) {
        return h.getLong(key);
    }
}
