package com.google.android.gms.ads.internal.util;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its platform helpers for API 28 and later. */
public class a_2 extends adutil.PlatformCompatApi26 {
}
