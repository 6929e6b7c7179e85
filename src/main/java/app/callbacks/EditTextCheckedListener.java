/*
 * Reacts to a toggle being checked by setting the activity's textMode to true, then refreshing the
 * selected text sticker, or showing a toast when the selection is not a TextSticker. Unchecking
 * has no effect.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import app.sticker.TextSticker;
import app.promo.AppUtils;

public final class EditTextCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EditingActivity activity;

    public EditTextCheckedListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }


    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        EditingActivity editingActivity = this.activity;
        if (isChecked) {
            // The flag is set before the sticker check, so it keeps its new value even when only
            // the toast is shown.
            editingActivity.textMode = true;
            if (editingActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
                editingActivity.refreshTextSticker();
            } else {
                AppUtils.showToast(editingActivity, editingActivity.getString(R.string.slct_add_txt));
            }
        }
    }


}
