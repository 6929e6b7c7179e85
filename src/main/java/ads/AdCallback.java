/*
 * Ad event listener: subclasses must handle load failures, while the click, load, impression, open
 * and close hooks default to doing nothing.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

public abstract class AdCallback {

     public void onAdClicked() {}
     public void onAdLoaded() {}
     public abstract void onAdFailedToLoad(@RecentlyNonNull com.google.android.gms.ads.e_2 adError);
     public void onAdImpression() {}
     public void onAdOpened() {}
     public void onAdClosed() {}

}
