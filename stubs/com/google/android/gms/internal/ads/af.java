package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the SDK's task scheduler. */
public class af {
    public final int kind;

    public af(int kind) {
        this.kind = kind;
    }
}
