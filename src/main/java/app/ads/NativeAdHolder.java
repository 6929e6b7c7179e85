/*
 * A mutable box shared by AdRequestHolder, which sets the ad, and BannerFailureListener, which
 * clears it.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds the dashboard's loaded native ad.
 */
public class NativeAdHolder {
    public NativeAd ad;
}
