/*
 * Builds a new text sticker from the dialog's input and either adds it to the canvas or swaps it
 * in for the selected sticker. SubmitTextListener schedules it 300 ms after a submit. A new
 * sticker gets black, centered text and resets the stored color and pattern selections to position
 * 0. An edited one copies the typeface, color and shader of the sticker it replaces. The text
 * dialog is dismissed on every path.
 */
package app.callbacks;

import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.widget.EditText;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import app.sticker.Sticker;
import app.sticker.TextSticker;
import app.promo.AppUtils;

public final class AddTextRunnable implements Runnable {

    public final EditingActivity activity;
    public final EditText input;
    public final boolean editing;

    public AddTextRunnable(EditingActivity editingActivity, EditText editText, boolean editing) {
        this.activity = editingActivity;
        this.input = editText;
        this.editing = editing;
    }


    public final void run() {
        EditingActivity editingActivity = this.activity;
        EditText editText = this.input;
        boolean isEditing = this.editing;
        String text = editText.getText().toString();
        // currentText is stored trimmed, but the sticker gets the untrimmed text. Whitespace-only
        // input counts as empty.
        editingActivity.currentText = text.trim();
        if (TextUtils.isEmpty(editingActivity.currentText)) {
            AppUtils.showToast(editingActivity, editingActivity.getString(R.string.txt_not_added));
        } else {
            // A fresh sticker is built in both modes, taking the textMode value that the two
            // toggle listeners set.
            editingActivity.textSticker = new TextSticker(editingActivity, editingActivity.textMode);
            editingActivity.textSticker.setText(text);
            // editing false means a new sticker; true means the selected sticker is replaced with
            // this one.
            if (!isEditing) {
                editingActivity.textSticker.setTextColor(Color.BLACK);
                TextSticker sticker = editingActivity.textSticker;
                sticker.alignment = Layout.Alignment.ALIGN_CENTER;
                sticker.resizeText();
                editingActivity.stickerView.addSticker(editingActivity.textSticker);
                editingActivity.manager.setColorAdapterPosition(0);
                editingActivity.manager.setPatternAdapterPosition(0);

            } else {
                // Carry the style of the sticker being edited over to the new one
                Sticker current = editingActivity.stickerView.getCurrentSticker();
                // With no current sticker, the new sticker is built but never placed on the
                // canvas.
                if (current != null) {
                    TextSticker currentTextSticker = (TextSticker) current;
                    Typeface typeface = currentTextSticker.textPaint.getTypeface();
                    editingActivity.textSticker.textPaint.setTypeface(typeface);
                    editingActivity.textSticker.setTextColor(currentTextSticker.textPaint.getColor());
                    if (currentTextSticker.getShader() != null) {
                        Shader shader = currentTextSticker.getShader();
                        editingActivity.textSticker.textPaint.setShader(shader);
                    }
                    // In this branch replace puts the sticker on the canvas before resizeText
                    // runs; the add branch resizes first and then adds.
                    editingActivity.stickerView.replace(editingActivity.textSticker);
                    editingActivity.textSticker.resizeText();
                }
            }
            // Runs in both modes so the canvas redraws with the new or replaced sticker.
            editingActivity.stickerView.invalidate();
        }
        // Reached on the empty-input path too, so the dialog closes after the toast.
        editingActivity.textInputDialog.dismiss();
    }
}
