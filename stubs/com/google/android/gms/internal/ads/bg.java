package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the SDK's thread pool settings. */
public class bg {
    public final int kind;

    public bg(int kind) {
        this.kind = kind;
    }
}
