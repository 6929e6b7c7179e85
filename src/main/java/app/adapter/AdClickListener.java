/*
 * Handles the unlock dialog's rewarded button. It logs an analytics event, closes the holder's
 * dialog and shows a rewarded ad. The ad's RewardCallback then opens the editor for the tapped
 * item's position.
 */
package app.adapter;

import android.view.View;

import app.promo.AppUtils;

import app.rewarded.RewardedAdManager;

public final class AdClickListener implements View.OnClickListener {

    public final TemplateAdapter.VideoViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        TemplateAdapter.VideoViewHolder holder2 = this.holder;
        final int pos = position;
        AppUtils.logAnalyticsEvent(holder2.getAdapter().activity, "water_mark_showad");
        holder2.dialog.dismiss();
        // The shared RewardedAdManager is created on the first click and reused by every later
        // click.
        if (RewardedAdManager.instance == null) {
            RewardedAdManager.instance = new RewardedAdManager();
        }
        RewardedAdManager.instance.show(holder2.getAdapter().activity, new RewardCallback(holder2, pos));
    }

    public AdClickListener(final TemplateAdapter.VideoViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }
}
