/*
 * On a failed native load it clears the shared NativeAdHolder, so no ad from an earlier load
 * lingers, and it collapses the frame that AdRequestHolder would otherwise fill.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import ads.AdCallback;

/**
 * Hides the dashboard's ad frame when the native ad fails to load.
 */
public class BannerFailureListener extends AdCallback {
    public final NativeAdHolder holder;
    public final FrameLayout container;

    public BannerFailureListener(NativeAdHolder holder, FrameLayout container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.e_2 adError) {
        holder.ad = null;
        container.setVisibility(View.GONE);
    }
}
