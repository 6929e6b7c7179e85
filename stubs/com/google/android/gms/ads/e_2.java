package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an error while loading an ad. */
public class e_2 extends a_2 {
    public e_2(int code, String message) {
        super(code, message);
    }
}
