/*
 * One click handler serving two dialogs, chosen by type. Types 0 and 1 pick JPG or PNG as the
 * export format in the editing screen, updating the checkbox icons and the watermark. Type 2
 * handles a star-rating dialog on the dashboard. The untyped host and view fields are cast
 * according to type, so each constructor must pair the right objects with its type. Ratings below
 * one star give a toast, ratings up to three open a mail app for feedback, and higher ones open
 * the store listing.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.draterel.maker.icon.creator.template.design.MainDashboardActivity;
import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import app.promo.AppUtils;

public final class DialogActionListener implements View.OnClickListener {
    public final int type;
    public final Object host;
    public final Object firstView;
    public final Object secondView;

    /**
     * type should be 0 or 1 with this constructor, since any other value routes to the rating
     * branch, whose casts expect a dashboard host, a RatingBar and a Dialog.
     */
    public DialogActionListener(EditingActivity editingActivity, ImageView jpgCheckBox, ImageView pngCheckBox, int type) {
        this.type = type;
        this.host = editingActivity;
        this.firstView = jpgCheckBox;
        this.secondView = pngCheckBox;
    }

    public DialogActionListener(MainDashboardActivity mainDashboardActivity, RatingBar ratingBar, Dialog dialog) {
        this.type = 2;
        this.host = mainDashboardActivity;
        this.firstView = ratingBar;
        this.secondView = dialog;
    }


    public final void onClick(View view) {
        final EditingActivity editingActivity;
        ImageView jpgCheckBox;
        ImageView pngCheckBox;
        // Any type other than 0 or 1 falls through to the rating code after the switch.
        switch (this.type) {
            case 0:
                editingActivity = (EditingActivity) this.host;
                jpgCheckBox = (ImageView) this.firstView;
                pngCheckBox = (ImageView) this.secondView;
                editingActivity.selectedFormat = "JPG";
                ImageView jpgWatermark = editingActivity.watermarkImage;
                // JPG shows the watermark only at high quality, unless removed or purchased.
                int jpgVisibility = !editingActivity.isWatermarkRemoved && !editingActivity.manager.isAppPurchased() && editingActivity.selectedQuality.equalsIgnoreCase("high") ? View.VISIBLE : View.GONE;
                jpgWatermark.setVisibility(jpgVisibility);
                jpgCheckBox.setImageResource(R.drawable.icon_checkbox_check);
                pngCheckBox.setImageResource(R.drawable.icon_checkbox_uncheck);
                return;

            case 1:
                editingActivity = (EditingActivity) this.host;
                jpgCheckBox = (ImageView) this.firstView;
                pngCheckBox = (ImageView) this.secondView;
                editingActivity.selectedFormat = "PNG";
                // PNG shows the watermark at medium as well as high quality, while JPG shows it at
                // high only; this branch can show the watermark but never hides it.
                if (!editingActivity.isWatermarkRemoved && !editingActivity.manager.isAppPurchased() && !editingActivity.selectedQuality.equalsIgnoreCase("low")) {
                    editingActivity.watermarkImage.setVisibility(View.VISIBLE);
                }
                jpgCheckBox.setImageResource(R.drawable.icon_checkbox_uncheck);
                pngCheckBox.setImageResource(R.drawable.icon_checkbox_check);
                return;
            default:


        MainDashboardActivity mainDashboardActivity = (MainDashboardActivity) this.host;
        RatingBar ratingBar = (RatingBar) this.firstView;
        Dialog dialog = (Dialog) this.secondView;
        // A rating of 0.0 from an untouched bar leaves the dialog open and shows a toast.
        if (ratingBar.getRating() < 1.0f) {
            AppUtils.showToast(mainDashboardActivity, mainDashboardActivity.getString(R.string.rate_first));
        } else {
            // Low ratings go to feedback mail, higher ones to the store page
            if (ratingBar.getRating() <= 3.0f) {
                try {
                    // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps; the
                    // address and subject come from string resources.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{mainDashboardActivity.getResources().getString(R.string.account_email)});
                    intent.putExtra("android.intent.extra.SUBJECT", mainDashboardActivity.getResources().getString(R.string.app_name) + " FeedBack");
                    try {
                        // resolveActivity guards the launch, so with no mail app nothing opens,
                        // yet the dialog still closes below.
                        if (intent.resolveActivity(mainDashboardActivity.getPackageManager()) != null) {
                            mainDashboardActivity.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException ignored) {
                    }
                } catch (Exception ignored) {
                }
            } else {
                String packageName = mainDashboardActivity.getPackageName();
                try {
                    // The market: scheme targets the store app; if no activity handles it, the web
                    // listing URL is opened instead.
                    mainDashboardActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException ignored) {
                    mainDashboardActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
            // Dismissed only once a rating of at least one star has been handled.
            dialog.dismiss();
        }
    }



}
}
