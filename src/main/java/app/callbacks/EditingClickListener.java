/*
 * Click handler for the editing screen, chosen by type. Type 0 opens the watermark dialog, 1 runs
 * the save flow, 2 closes the exit dialog, and any other value cancels the watermark dialog. The
 * save flow checks, in order, that a format was chosen, that the canvas has content and that no
 * watermark is visible. Only then does it show an interstitial ad, handing over a MultiTask for
 * the activity.
 */
package app.callbacks;

import android.view.View;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import app.ads.InterstitialAdManager;
import androidx.appcompat.app.AppCompatDialog;
import app.dispatch.MultiTask;
import app.promo.AppUtils;

public final class EditingClickListener implements View.OnClickListener {
    public final int type;
    public final EditingActivity activity;


    public EditingClickListener(EditingActivity editingActivity, int type) {
        this.type = type;
        this.activity = editingActivity;
    }


    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EditingActivity editingActivity = this.activity;
                AppUtils.logAnalyticsEvent(editingActivity, "water_mark_clicked");
                editingActivity.showWatermarkDialog(true);
                return;
            }
            case 1: {
                EditingActivity editingActivity = this.activity;
                // Until a format option replaces "Not Selected" with JPG or PNG, the save is
                // refused with a toast.
                if (editingActivity.selectedFormat.equals("Not Selected")) {
                    AppUtils.showToast(editingActivity, editingActivity.getString(R.string.select_type_first));
                }else {
                    // An empty design means no stickers and hasDesignContent false; the save
                    // dialog closes and a toast is shown.
                    if (editingActivity.stickerView.getStickerCount() <= 0 && !editingActivity.hasDesignContent) {
                        // The dismiss is skipped while the activity is finishing.
                        if (!editingActivity.isFinishing()) {
                            AppCompatDialog saveDialog = editingActivity.saveDialog;
                            if (saveDialog != null) {
                                saveDialog.dismiss();
                            }
                        }
                        AppUtils.showToast(editingActivity, editingActivity.getString(R.string.design_your_logo));
                    } else if (editingActivity.watermarkImage.getVisibility() == View.VISIBLE) {
                        editingActivity.showWatermarkDialog(false);
                    } else {
                        if (!editingActivity.isFinishing()) {
                            AppCompatDialog saveDialog = editingActivity.saveDialog;
                            if (saveDialog != null) {
                                saveDialog.dismiss();
                            }
                        }
                        // The stored action counter is set to 2 before the interstitial is
                        // requested, with MultiTask passed as its callback.
                        editingActivity.manager.setUserActionCounter(2);
                        InterstitialAdManager.getInstance().showInterstitial(editingActivity, new MultiTask(editingActivity));
                    }
                }
                return;
            }
            case 2:
                this.activity.exitDialog.dismiss();
                return;
            default: {
                // Logs a cancel event before the watermark dialog closes.
                EditingActivity editingActivity = this.activity;
                AppUtils.logAnalyticsEvent(editingActivity, "water_mark_cancel");
                editingActivity.watermarkDialog.dismiss();
            }
        }
    }
}
