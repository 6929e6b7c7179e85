/*
 * Copies remote-config values into AppPrefs.preferences when a fetch task completes: the
 * "numberOfAds" count, an "isShowAds" flag and the "setUserActionCounter" count, each under its
 * own preferences key. Every write goes through apply(), so it is queued instead of committed
 * synchronously.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.draterel.maker.icon.creator.template.design.activities.SplashActivity;

import org.json.JSONException;

import prefs.AppPrefs;

public class RemoteConfigFetchListener implements OnCompleteListener<Boolean>
{
 public final com.google.firebase.remoteconfig.a_2 remoteConfig;
 public final SplashActivity activity;

 public RemoteConfigFetchListener (SplashActivity activity, com.google.firebase.remoteconfig.a_2 remoteConfig)
 {
  this.activity = activity;
  this.remoteConfig = remoteConfig;
 }

 @Override
 public void onComplete (Task<Boolean> task)
 {
  // Nothing is written unless task.isSuccessful() returns true, and earlier stored values then stay.
  if (task.isSuccessful ()) {
   int adCount = (int) remoteConfig.a ("numberOfAds");
   AppPrefs.preferences.edit ().putInt ("setFirebaseAdCounter", adCount).apply ();

   // Boolean lookup of "isShowAds": active configs first, then the defaults.
   v8.e_2 getHandler = remoteConfig.h;
   com.google.firebase.remoteconfig.internal.b_2 activeConfigs = v8.e_2.b (getHandler.c);
   String defaultValue = null;
   String activeValue;
   if (activeConfigs != null) {
    try {
     activeValue = activeConfigs.b.getString ("isShowAds");
    } catch (JSONException e) {
     activeValue = null;
    }
   } else {
    activeValue = null;
   }
   // showAds stays true only when a string matches the pattern in v8.e_2.e, looked up in the
   // active configs first. An active value matching neither pattern falls through to the defaults,
   // and an f match, an unmatched default or no value at all gives false.
   boolean showAds = true;
   resolve: {
    if (activeValue != null) {
     if (v8.e_2.e.matcher (activeValue).matches ()) {
      getHandler.a ("isShowAds", v8.e_2.b (getHandler.c));
      break resolve;
     }
     if (v8.e_2.f.matcher (activeValue).matches ()) {
      getHandler.a ("isShowAds", v8.e_2.b (getHandler.c));
      showAds = false;
      break resolve;
     }
    }
    com.google.firebase.remoteconfig.internal.b_2 defaultConfigs = v8.e_2.b (getHandler.d);
    if (defaultConfigs != null) {
     try {
      defaultValue = defaultConfigs.b.getString ("isShowAds");
     } catch (JSONException e) {}
    }
    if (defaultValue != null) {
     if (!v8.e_2.e.matcher (defaultValue).matches ()) {
      if (!v8.e_2.f.matcher (defaultValue).matches ()) {
       v8.e_2.d ("isShowAds", "Boolean");
      }
      showAds = false;
     }
    } else {
     v8.e_2.d ("isShowAds", "Boolean");
     showAds = false;
    }
   }
   // The flag is written even when neither source held a value, so it then becomes false.
   AppPrefs.preferences.edit ().putBoolean ("getIsShowAd", showAds).apply ();

   int actionCount = (int) remoteConfig.a ("setUserActionCounter");
   AppPrefs.preferences.edit ().putInt ("setFirbaseUserActionCounter", actionCount).apply ();
  }
 }
}
