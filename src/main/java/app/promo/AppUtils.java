/*
 * Helpers for the promo screens: logging a Firebase Analytics event and showing a short toast.
 */
package app.promo;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.callbacks.BaseActivity;

public class AppUtils {
   public static void logAnalyticsEvent(Context context, String event) {
      Bundle params = new Bundle();
      // The event name is used as both the parameter key and its value.
      params.putString(event, event);
      FirebaseAnalytics.getInstance(context).logEvent(event, params);
   }

   public static void showToast(BaseActivity activity, String message) {
      Toast.makeText(activity, message, 0).show();
   }
}
