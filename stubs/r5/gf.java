package r5;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: turns a request into the form a loader takes. */
public class gf {
    public static final gf a = new gf();

    public bg a(Context context, bg request) {
        return request;
    }
}
