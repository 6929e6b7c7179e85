/*
 * Interstitial listener where dismissal and load handling are required and the other hooks are
 * optional.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

public abstract class InterstitialCallback {

    public abstract void onAdDismissed();
    public abstract void onAdLoaded();
    public void onAdFailedToShow(@RecentlyNonNull com.google.android.gms.ads.a_2 adError) {}
    public void onAdClicked() {}

}
