/*
 * Click handler that toggles the soft keyboard through the InputMethodManager the caller supplies,
 * then closes the activity's text input dialog.
 */
package app.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;

public final class ShowKeyboardListener implements View.OnClickListener {

    public final EditingActivity activity;
    public final InputMethodManager inputMethodManager;

    public ShowKeyboardListener(EditingActivity editingActivity, InputMethodManager inputMethodManager) {
        this.activity = editingActivity;
        this.inputMethodManager = inputMethodManager;
    }


    public final void onClick(View view) {

        EditingActivity editingActivity = this.activity;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        // Toggling hides the keyboard if it is shown and shows it otherwise,
        // then the text dialog closes.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        editingActivity.textInputDialog.dismiss();
    }
}
