/*
 * Dismisses the given dialog on any click. The PlanSelectionView argument is accepted but not
 * kept.
 */
package app.billing;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;


    public DismissClickListener(PlanSelectionView planSelectionView, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
