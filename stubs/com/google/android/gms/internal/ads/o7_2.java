package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the SDK's consent state. */
public class o7_2 {
    public final int kind;

    public o7_2(int kind) {
        this.kind = kind;
    }
}
