/*
 * Dismisses one dialog when clicked. Which dialog depends on the constructor used, since each
 * constructor sets exactly one of the two fields and leaves the other null.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.draterel.maker.icon.creator.template.design.MainDashboardActivity;

/**
 * Closes a dialog: the dashboard's exit dialog, or the dialog it was given.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final MainDashboardActivity activity;
    public final Dialog dialog;

    public CloseClickListener(MainDashboardActivity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    public CloseClickListener(Dialog dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A given dialog takes precedence. Otherwise the activity's exitDialog field is read at
        // click time, so it must be assigned before the click arrives.
        if (dialog != null) {
            dialog.dismiss();
        } else {
            activity.exitDialog.dismiss();
        }
    }
}
