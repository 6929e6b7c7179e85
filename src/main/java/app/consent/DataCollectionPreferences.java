/*
 * Works out the starting data-collection flag for a named preferences file. The flag comes from
 * the stored preference when one exists, otherwise from the app manifest's meta-data, and
 * otherwise defaults to true. The context, the preferences and the publisher are kept in final
 * fields.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import pubsub.Publisher;

public class DataCollectionPreferences {
   public final Publisher settingsListener;
   public final Context context;
   public final SharedPreferences preferences;
   public boolean dataCollectionEnabled;

   public DataCollectionPreferences(Context context, String name, Publisher publisher) {
      int sdk = Build.VERSION.SDK_INT;
      // On API 24 and up, the preferences are opened in device-protected storage, which can be
      // read before the user first unlocks the device.
      if (sdk >= 24) {

         if (sdk >= 24) {
            context = ContextCompat.createDeviceProtectedStorageContext(context);
         } else {
            context = null;
         }
      }

      this.context = context;
      StringBuilder prefsName = new StringBuilder();
      prefsName.append("com.google.firebase.common.prefs:");
      prefsName.append(name);
      // For the name "app", the file is "com.google.firebase.common.prefs:app".
      this.preferences = context.getSharedPreferences(prefsName.toString(), Context.MODE_PRIVATE);
      this.settingsListener = publisher;
      boolean enabled = true;
      // A stored value takes precedence over the manifest meta-data.
      if (this.preferences.contains("firebase_data_collection_default_enabled")) {
         enabled = this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
               // Without GET_META_DATA, metaData stays null.
               ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
               if (info != null) {
                  Bundle metaData = info.metaData;
                  if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                     // If the package lookup throws NameNotFoundException, the flag stays true.
                     enabled = info.metaData.getBoolean("firebase_data_collection_default_enabled");
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            // keep the default value
         }
      }

      this.dataCollectionEnabled = enabled;
   }
}
