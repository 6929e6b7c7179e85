package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import com.draterel.maker.icon.creator.template.design.activities.PreviewActivity;

import ads.AdManager;

/**
 * Runs when an ad closes. A false result leaves the activity untouched.
 */
public class PreviewNavigator implements AdManager.OnAdFinishedListener
{
 public final boolean hideViews;
 public final EditingActivity activity;

 public PreviewNavigator (EditingActivity activity, boolean hideViews)
 {
  this.activity = activity;
  this.hideViews = hideViews;
 }

 @Override
 public void onAdFinished ( boolean isAdFinished )
 {
  if (isAdFinished) {
   // The hide path only sets skipAd and hides the bars. It never saves or leaves the screen.
   if (hideViews) {
    activity.skipAd = true;
    activity.bottomBar.clearAnimation ();
    activity.fab.clearAnimation ();

    activity.bottomBar.setVisibility (View.INVISIBLE);
    activity.topBar.setVisibility (View.INVISIBLE);
    activity.fab.setVisibility (View.INVISIBLE);
   } else if (activity.pendingResult != null) {
    activity.resultReady = true;
    // When skipAd is set or the app is purchased, saveLabel is skipped.
    if (!activity.skipAd && !activity.prefs.isAppPurchased ()) {
     activity.saveLabel ();
    }
    activity.finishSave (activity.design.getId (), activity.saveFormat);
    // outputUri must be non-null here or toString throws. The preview reads it as "filePath".
    activity.startActivity (new Intent (activity, PreviewActivity.class)
            .putExtra ("filePath", activity.outputUri.toString ()));
    activity.prefs.setImagesCounter (activity.prefs.getImagesCounter () + 1);
    activity.finish ();
   }
  }
 }
}
