/*
 * Submit button of the text dialog. It rejects blank input with a toast; otherwise it hides the
 * keyboard if one is up and schedules an AddTextRunnable 300 ms later, which builds or replaces
 * the text sticker.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import app.promo.AppUtils;

public final class SubmitTextListener implements View.OnClickListener {
    public final EditingActivity activity;
    public final EditText input;
    public final boolean editing;

    public SubmitTextListener(EditingActivity editingActivity, EditText editText, boolean editing) {
        this.activity = editingActivity;
        this.input = editText;
        this.editing = editing;
    }

    public final void onClick(View view) {

        EditingActivity editingActivity = this.activity;
        EditText editText = this.input;
        boolean isEditing = this.editing;
        // Trimming makes whitespace-only input count as empty, the same test AddTextRunnable
        // applies.
        if (editText.getText().toString().trim().isEmpty()) {
            AppUtils.showToast(editingActivity, "Please write your text!");
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) editingActivity.getSystemService("input_method");
            // isAcceptingText skips the hide call when no editor is connected; the window token
            // comes from the activity's textInput view.
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.hideSoftInputFromWindow(editingActivity.textInput.getWindowToken(), 0);
            }
            // Give the keyboard time to close before the text sticker is applied
            new Handler().postDelayed(new AddTextRunnable(editingActivity, editText, isEditing), 300);
        }
    }
}
