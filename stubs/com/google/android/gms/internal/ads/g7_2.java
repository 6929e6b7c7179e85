package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the loader used when building the real one failed; it loads nothing. */
public class g7_2 implements l5_2 {
    public final h7_2 stub;

    public g7_2(h7_2 stub) {
        this.stub = stub;
    }

    @Override
    public void B2(r5.bg request) {
    }
}
