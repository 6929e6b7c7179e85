package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the mediation adapter creator handed to an ad loader. */
public class ta_2 {
}
