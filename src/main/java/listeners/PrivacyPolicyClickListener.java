/*
 * Click handler that dismisses the activity's exit dialog and then finishes that activity together
 * with every activity below it in the same task.
 */
package listeners;

import android.view.View;

import com.draterel.maker.icon.creator.template.design.MainDashboardActivity;

/**
 * The exit dialog's Yes: closes the dialog and leaves the app.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainDashboardActivity activity;

    public PrivacyPolicyClickListener(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before finishing, so the dialog is not left attached to an activity that is
        // closing.
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }
}
