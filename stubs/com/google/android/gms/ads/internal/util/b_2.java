package com.google.android.gms.ads.internal.util;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its utility helper. */
public class b_2 {
}
