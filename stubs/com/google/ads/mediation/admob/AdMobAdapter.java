package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the AdMob mediation adapter, whose class keys its network extras. */
public final class AdMobAdapter {
}
