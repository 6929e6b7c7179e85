package u4;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its logger. */
public final class k0_2 {
    public static void j(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
