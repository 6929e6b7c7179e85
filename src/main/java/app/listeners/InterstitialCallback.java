/*
 * Resets the user action counter only when an ad was actually shown, so the count toward the next
 * interstitial starts again. The editor opens either way, at the holder's adapter position as read
 * when the result arrives.
 */
package app.listeners;

import app.adapter.TemplateAdapter;
import app.ads.InterstitialAdManager;
import prefs.AppPrefs;

/**
 * After the interstitial for a free template: opens the editor with that template.
 */
public final class InterstitialCallback implements InterstitialAdManager.LoadCallback {
    public final TemplateAdapter.VideoViewHolder holder;

    public InterstitialCallback(TemplateAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(boolean shown) {
        if (shown) {
            AppPrefs.getInstance(holder.getAdapter().activity).setUserActionCounter(0);
        }
        holder.openEditor(holder.getAdapterPosition());
    }
}
