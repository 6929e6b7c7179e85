/*
 * Click handler for two editing-screen buttons, chosen by type. Type 0 closes the exit dialog and
 * saves the design. Any other value logs an analytics event, closes the watermark dialog and opens
 * the premium dialog when a controller exists.
 */
package app.callbacks;

import android.view.View;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import app.promo.PremiumDialogController;
import app.promo.AppUtils;

public final class EditingActionListener implements View.OnClickListener {
    public final int type;
    public final EditingActivity activity;

    public EditingActionListener(EditingActivity editingActivity, int type) {
        this.type = type;
        this.activity = editingActivity;
    }


    public final void onClick(View view) {
        switch (type) {
            case 0:
                EditingActivity editingActivity = this.activity;
                // The exit dialog is closed before saveDesign runs.
                editingActivity.exitDialog.dismiss();
                editingActivity.saveDesign();
                break;
            default:
                EditingActivity premiumActivity = this.activity;
                AppUtils.logAnalyticsEvent(premiumActivity, "water_mark_buypro");
                premiumActivity.watermarkDialog.dismiss();
                PremiumDialogController premiumDialogController = premiumActivity.premiumDialogController;
                // With no controller set, the click only closes the watermark dialog.
                if (premiumDialogController != null) {
                    premiumDialogController.show(premiumActivity, false, 8); // Show the premium dialog using PremiumDialogController
                }
                break;
        }
    }
}
