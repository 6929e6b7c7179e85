/*
 * Watermark dialog button that logs an analytics event, closes the dialog and shows a rewarded ad.
 * It creates the shared RewardedAdManager instance on first use. The editing flag is passed to the
 * PreviewNavigator that the ad receives as its callback.
 */
package app.callbacks;

import android.view.View;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import app.rewarded.RewardedAdManager;
import app.promo.AppUtils;

public final class ShowAdListener implements View.OnClickListener {

    public final EditingActivity activity;
    public final boolean editing;

    public ShowAdListener(EditingActivity editingActivity, boolean editing) {
        this.activity = editingActivity;
        this.editing = editing;
    }


    public final void onClick(View view) {

        EditingActivity editingActivity = this.activity;
        boolean isEditing = this.editing;

            AppUtils.logAnalyticsEvent(editingActivity, "water_mark_showad");
            editingActivity.watermarkDialog.dismiss();
            // The static field is set on first click, so later clicks reuse the same manager.
            if (RewardedAdManager.instance == null) {
                RewardedAdManager.instance = new RewardedAdManager();
            }
            RewardedAdManager.instance.show(editingActivity, new PreviewNavigator(editingActivity, isEditing));

    }
}
