package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the SDK's DOM helper for its web views. */
public class lc {
}
