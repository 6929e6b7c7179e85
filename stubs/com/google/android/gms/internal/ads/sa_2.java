package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the SDK's viewability tracker. */
public class sa_2 {
    public final int kind;

    public sa_2(int kind) {
        this.kind = kind;
    }
}
