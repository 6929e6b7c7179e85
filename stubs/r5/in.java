package r5;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: carries the app's listener for a loaded native ad. */
public class in {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public in(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
