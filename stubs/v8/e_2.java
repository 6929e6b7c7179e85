package v8;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.ConfigCache;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Stand-in for Firebase Remote Config's value reader, which no registry serves. */
public final class e_2 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache c;
    public final ConfigCache d;
    public final List<String> readKeys = new ArrayList<>();

    public e_2(ConfigCache activated, ConfigCache defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** The values a cache holds, or null. */
    public static b_2 b(ConfigCache cache) {
        return cache.current();
    }

    /** Notes that an active value was read. */
    public synchronized void a(String key, b_2 configs) {
        readKeys.add(key);
    }

    public static void d(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    /** The long value of a key, active first, then default, else 0. */
    public long getLong(String key) {
        b_2 active = b(c);
        if (active != null && active.b.has(key)) {
            a(key, active);
            // optLong gives 0 for a value that is not a number, whereas Remote Config skips such
            // an active value and goes on to the default.
            return active.b.optLong(key);
        }
        b_2 defaults = b(d);
        if (defaults != null && defaults.b.has(key)) {
            return defaults.b.optLong(key);
        }
        d(key, "Long");
        return 0L;
    }
}
