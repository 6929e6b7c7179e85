/*
 * Receives the loaded native ad and always stores it in the shared NativeAdHolder first, so the ad
 * is kept even when nothing is shown. Only when showInFrame is set and the activity isn't
 * finishing does it replace the frame's content with a TextView of the ad's headline and make the
 * frame visible. This avoids touching the views of a screen that is closing.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad in the dashboard's frame.
 */
public class AdRequestHolder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;
    public final boolean showInFrame;
    public final Activity activity;
    public final FrameLayout container;

    public AdRequestHolder(NativeAdHolder holder, boolean showInFrame, Activity activity, FrameLayout container) {
        this.holder = holder;
        this.showInFrame = showInFrame;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        holder.ad = ad;
        if (activity.isFinishing() || !showInFrame) {
            return;
        }
        TextView headline = new TextView(activity);
        headline.setText(ad.headline);
        container.removeAllViews();
        container.addView(headline);
        container.setVisibility(View.VISIBLE);
    }
}
