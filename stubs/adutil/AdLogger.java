package adutil;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its logger. */
public final class AdLogger {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
