package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the SDK's JavaScript bridge. */
public class kk {
    public final int kind;

    public kk(int kind) {
        this.kind = kind;
    }
}
