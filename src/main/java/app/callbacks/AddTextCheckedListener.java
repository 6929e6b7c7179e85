/*
 * Reacts to a toggle being checked by setting the activity's textMode to false, then re-applying
 * the selected text sticker, or showing a toast when the selected sticker is not a TextSticker.
 * Unchecking does nothing.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import app.sticker.TextSticker;
import app.promo.AppUtils;

public final class AddTextCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EditingActivity activity;

    public AddTextCheckedListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditingActivity editingActivity = this.activity;
        if (isChecked) {
            // The flag is set before the sticker check, so it changes even when nothing is
            // refreshed and only the toast is shown.
            editingActivity.textMode = false;
            if (editingActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
                editingActivity.refreshTextSticker();
            } else {
                AppUtils.showToast(editingActivity, editingActivity.getString(R.string.slct_add_txt));
            }
        }
    }
}
