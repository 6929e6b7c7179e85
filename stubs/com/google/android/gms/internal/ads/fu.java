package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the SDK's HTML helper for its web views. */
public class fu {
    public final int kind;

    public fu(int kind) {
        this.kind = kind;
    }
}
