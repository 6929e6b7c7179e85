package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import app.dispatch.ActionTask;

/**
 * Stand-in for Firebase Remote Config's fetch, which no registry serves: the backend is the config
 * file shipped beside this class, read into the cache of fetched values.
 */
public final class c_2 {
    public static final String VALUES_FILE = "remote_config_values.json";

    public final ConfigCache fetched;
    public final Executor executor;

    public c_2(ConfigCache fetched, Executor executor) {
        this.fetched = fetched;
        this.executor = executor;
    }

    public Task<a_2> fetch() {
        b_2 container;
        // The file is read anew on every call, with none of the minimum fetch interval or
        // throttling of the real fetch handler, which calls the backend over the network.
        try (InputStream in = c_2.class.getResourceAsStream(VALUES_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            container = new b_2(new JSONObject(bytes.toString("UTF-8")));
        } catch (IOException | JSONException | NullPointerException e) {
            return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("Fetch failed", e));
        }
        return fetched.put(container).onSuccessTask(executor, new ActionTask(new a_2(container)));
    }

    /** The answer of one fetch. */
    public static final class a_2 {
        public final b_2 configs;

        public a_2(b_2 configs) {
            this.configs = configs;
        }
    }
}
