/*
 * Click handler chosen by type. Type 0 logs a watermark tap and opens the watermark dialog with
 * true, 1 closes the save dialog, and any other value finishes the activity and then closes the
 * exit dialog.
 */
package app.callbacks;

import android.view.View;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import app.promo.AppUtils;

public final class EditingDismissListener implements View.OnClickListener {


    public final int type;
    public final  EditingActivity activity;

    public EditingDismissListener(EditingActivity editingActivity, int type) {
        this.type = type;
        this.activity = editingActivity;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditingActivity editingActivity = this.activity;
                AppUtils.logAnalyticsEvent(editingActivity, "water_mark_clicked");
                editingActivity.showWatermarkDialog(true);
                return;
            case 1:
                this.activity.saveDialog.dismiss();
                return;
            default:
                EditingActivity exitingActivity = this.activity;
                // finish only schedules teardown, so the dismiss on the next line still runs in
                // this click.
                exitingActivity.finish();
                exitingActivity.exitDialog.dismiss();
        }
    }
}
