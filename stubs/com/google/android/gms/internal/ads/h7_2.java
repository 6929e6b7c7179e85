package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the empty ad loader behind the fallback loader. */
public class h7_2 {
}
