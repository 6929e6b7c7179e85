package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a loaded native ad. */
public class NativeAd {
    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
