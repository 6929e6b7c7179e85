/*
 * Handles the three quality options of the save dialog, chosen by type: 0 is low, 1 is medium,
 * anything else is high. Each click stores the quality string on the activity, updates the
 * watermark image and recolors the three labels. Low always hides the watermark. Medium shows it
 * only for PNG without removal or purchase. High shows it unless removed or purchased.
 * DialogActionListener applies the matching rules when the format changes.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;

public final class QualityOptionListener implements View.OnClickListener {
    public final int type;
    public final EditingActivity activity;
    public final TextView lowText;
    public final int selectedColor;
    public final TextView mediumText;
    public final int unselectedColor;
    public final TextView highText;

    public QualityOptionListener(EditingActivity editingActivity, TextView lowText, int selectedColor, TextView mediumText, int unselectedColor, TextView highText, int type) {
        this.type = type;
        this.activity = editingActivity;
        this.lowText = lowText;
        this.selectedColor = selectedColor;
        this.mediumText = mediumText;
        this.unselectedColor = unselectedColor;
        this.highText = highText;
    }

    /**
     * Same fields as the other constructor, but high and unselectedColor swap places in the
     * parameter list, and type is fixed to 2, the high branch.
     */
    public QualityOptionListener(EditingActivity editingActivity, TextView lowText, int selectedColor, TextView mediumText, TextView highText, int unselectedColor) {
        this.type = 2;
        this.activity = editingActivity;
        this.lowText = lowText;
        this.selectedColor = selectedColor;
        this.mediumText = mediumText;
        this.highText = highText;
        this.unselectedColor = unselectedColor;
    }


    @Override
    public final void onClick(View view) {
        EditingActivity editingActivity = this.activity;
        TextView low = this.lowText;
        TextView high = this.highText;
        TextView medium = this.mediumText;
        int unselected = this.unselectedColor;
        int selected = this.selectedColor;
        switch (this.type){
            case 0:
                editingActivity.selectedQuality = "low";
                // Low hides the watermark without checking purchase or format.
                editingActivity.watermarkImage.setVisibility(View.GONE);
                // Colors are applied as passed: low gets selectedColor, medium and high get
                // unselectedColor.
                low.setBackgroundColor(selected);
                medium.setBackgroundColor(unselected);
                high.setBackgroundColor(unselected);
                return;

            case 1:

                editingActivity.selectedQuality = "medium";
                ImageView watermarkImage = editingActivity.watermarkImage;
                // At medium the watermark shows only for
                // PNG, with no purchase and no removal.
                int visibility = (editingActivity.isWatermarkRemoved || editingActivity.manager.isAppPurchased() || !editingActivity.selectedFormat.equalsIgnoreCase("PNG")) ? View.GONE : View.VISIBLE;

                // For example, JPG at medium gives GONE, while PNG with no purchase or removal
                // gives VISIBLE.
                watermarkImage.setVisibility(visibility);
                // The medium branch paints low and high with selectedColor and medium with
                // unselectedColor.
                low.setBackgroundColor(selected);
                medium.setBackgroundColor(unselected);
                high.setBackgroundColor(selected);
                return;

            default:
                editingActivity.selectedQuality = "high";
                // High can show the watermark but never hides it.
                if (!(editingActivity.isWatermarkRemoved || editingActivity.manager.isAppPurchased())) {
                    editingActivity.watermarkImage.setVisibility(View.VISIBLE);
                }
                // The high branch paints low and medium with selectedColor and high with
                // unselectedColor.
                low.setBackgroundColor(selected);
                medium.setBackgroundColor(selected);
                high.setBackgroundColor(unselected);



        }
    }
}
