package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the SDK's task tracker. */
public class tf {
    public final int kind;

    public tf(int kind) {
        this.kind = kind;
    }
}
