package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad error. */
public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
