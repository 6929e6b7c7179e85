package com.google.android.gms.ads.internal.util;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its error reporter. */
public class o_2 {
}
