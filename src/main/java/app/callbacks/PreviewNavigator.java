package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import com.draterel.maker.icon.creator.template.design.activities.PreviewActivity;

import app.rewarded.RewardedAdManager;

/**
 * Runs when an ad closes. A false result leaves the activity untouched.
 */
public class PreviewNavigator implements RewardedAdManager.OnRewardListener
{
 public final boolean hideViews;
 public final EditingActivity activity;

 public PreviewNavigator (EditingActivity activity, boolean hideViews)
 {
  this.activity = activity;
  this.hideViews = hideViews;
 }

 @Override
 public void onRewardResult ( boolean isAdFinished )
 {
  if (isAdFinished) {
   // The hide path removes the watermark for this design and hides its views. It never saves or
   // leaves the screen.
   if (hideViews) {
    activity.adShown = true;
    activity.isWatermarkRemoved = true;
    activity.watermarkImage.clearAnimation ();
    activity.firstAnimatedView.clearAnimation ();

    activity.watermarkImage.setVisibility (View.INVISIBLE);
    activity.watermarkHint.setVisibility (View.INVISIBLE);
    activity.firstAnimatedView.setVisibility (View.INVISIBLE);
   } else if (activity.pendingResult != null) {
    activity.resultReady = true;
    // When adShown is set or the app is purchased, prepareSave is skipped.
    if (!activity.adShown && !activity.manager.isAppPurchased ()) {
     activity.prepareSave ();
    }
    activity.finishSave (activity.design.getId (), activity.selectedFormat);
    // outputFile must be non-null here or toString throws. The preview reads it as "filePath".
    activity.startActivity (new Intent (activity, PreviewActivity.class)
            .putExtra ("filePath", activity.outputFile.toString ()));
    activity.manager.setImagesCounter (activity.manager.getImagesCounter () + 1);
    activity.finish ();
   }
  }
 }
}
