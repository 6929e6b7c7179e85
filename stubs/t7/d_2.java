package t7;

import android.util.Log;

/** Stand-in for Crashlytics' logger. */
public final class d_2 {
    public static final d_2 a = new d_2("FirebaseCrashlytics");

    public final String tag;

    public d_2(String tag) {
        this.tag = tag;
    }

    public void b(String message) {
        Log.d(tag, message);
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
