package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestConfig;
import ads.InterstitialCallback;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an interstitial ad. Every request fills at once, and showing completes at once. */
public final class InterstitialAd {
    private final InterstitialCallback callback;

    private InterstitialAd(InterstitialCallback callback) {
        this.callback = callback;
    }

    public static InterstitialAd load(Context context, String adUnitId, AdRequestConfig request, InterstitialCallback callback) {
        InterstitialAd ad = new InterstitialAd(callback);
        // This runs before load returns and always succeeds, unlike the real SDK, which loads
        // asynchronously and can report a failure.
        callback.onAdLoaded();
        return ad;
    }

    /** Shows the ad; it is dismissed at once. */
    public void show(Activity activity) {
        callback.onAdDismissed();
    }
}
