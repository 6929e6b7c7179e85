package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

/** Stand-in for Firebase Remote Config, which no registry serves: one set of config values. */
public final class b_2 {
    /**
     * Only the values are held, while the real container also keeps the fetch time and experiment
     * data.
     */
    public final JSONObject b;

    public b_2(JSONObject configs) {
        this.b = configs;
    }
}
