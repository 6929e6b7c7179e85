/*
 * One click handler shared by several screens: each constructor stores its target and fixes a type
 * code, and onClick casts the target back by that code. Codes 0 and 2 call onBackPressed on the
 * saved-images and privacy screens. 1 opens the premium dialog in the label maker. 3 disables the
 * splash start button and shows an interstitial. 4 reports a picked logo shape. 5 closes a
 * template holder's dialog. 6 opens the privacy policy screen from any AppCompatActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.adapter.LogoShapeAdapter;
import app.adapter.TemplateAdapter;
import app.ads.InterstitialAdManager;
import androidx.appcompat.app.AppCompatActivity;
import app.promo.PremiumDialogController;
import app.splash.SplashAdCallback;
import app.promo.AppUtils;
import com.draterel.maker.icon.creator.template.design.activities.ActivitySavedImages;
import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;
import com.draterel.maker.icon.creator.template.design.activities.PrivacyPolicyActivity;
import com.draterel.maker.icon.creator.template.design.activities.SplashActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;

    /**
     * Holds an activity or view holder; its real class is implied by type.
     */
    public final Object target;

    public MultiActionClickListener(LogoShapeAdapter.LogoViewHolder logoViewHolder) {
        this.type = 4;
        this.target = logoViewHolder;
    }



    public MultiActionClickListener(TemplateAdapter.VideoViewHolder videoViewHolder) {
        this.type = 5;
        this.target = videoViewHolder;
    }

    public MultiActionClickListener(LabelMakerActivity labelMakerActivity) {
        this.type = 1;
        this.target = labelMakerActivity;
    }

    /**
     * Java picks the most specific constructor by an argument's static type, so this one, and type
     * 6, is chosen only when no other constructor matches that type more closely.
     */
    public MultiActionClickListener(AppCompatActivity compatActivity) {
        this.type = 6;
        this.target = compatActivity;
    }

    public MultiActionClickListener(ActivitySavedImages activitySavedImages) {
        this.type = 0;
        this.target = activitySavedImages;
    }

    public MultiActionClickListener(SplashActivity splashActivity) {
        this.type = 3;
        this.target = splashActivity;
    }

    public MultiActionClickListener(PrivacyPolicyActivity privacyPolicyActivity) {
        this.type = 2;
        this.target = privacyPolicyActivity;
    }


    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;

        switch (type){
            case 0:
                ((ActivitySavedImages) obj).onBackPressed();

                break;
            case 1:
                LabelMakerActivity labelMakerActivity = (LabelMakerActivity) obj;
                PremiumDialogController premiumDialogController = labelMakerActivity.premiumDialogController;
                if (premiumDialogController != null) {
                    premiumDialogController.show(labelMakerActivity, false, 8); // Show the premium dialog using PremiumDialogController
                }
                break;
            case 2:
                ((PrivacyPolicyActivity) obj).onBackPressed();
                break;
            case 3:
                SplashActivity splashActivity = (SplashActivity) obj;
                ((Button)splashActivity.binding.startButton).setEnabled(false);
                InterstitialAdManager.getInstance().showInterstitial(splashActivity, new SplashAdCallback(splashActivity));
                break;
            case 4:
                LogoShapeAdapter.LogoViewHolder logoHolder = (LogoShapeAdapter.LogoViewHolder) obj;
                // The item is looked up at the holder's adapter position.
                LogoShapeAdapter adapter = logoHolder.getAdapter();
                // With no listener set, the tap is ignored.
                LogoShapeAdapter.LogoSelectListener listener = adapter.listener;
                if (listener != null) {
                    // The listener gets the adapter's isLogo flag and the item's getSl_images
                    // value.
                    listener.onLogoSelected(adapter.isLogo, adapter.items.get(logoHolder.getAdapterPosition()).getSl_images());
                }
                break;
            case 5:
                TemplateAdapter.VideoViewHolder videoHolder = (TemplateAdapter.VideoViewHolder) obj;
                // Logs through the adapter's activity under the watermark-cancel event name, then
                // closes the holder's dialog.
                AppUtils.logAnalyticsEvent(videoHolder.getAdapter().activity, "water_mark_cancel");
                videoHolder.dialog.dismiss();
                return;

            default:
                ((AppCompatActivity) obj).startActivity(new Intent(((AppCompatActivity) obj), PrivacyPolicyActivity.class));

                break;
        }
    }
}
