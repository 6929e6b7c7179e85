package com.google.android.gms.ads.internal;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its configuration. */
public class b_2 {
}
