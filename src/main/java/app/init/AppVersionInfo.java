/*
 * Builds a reporting label "packageName-versionName" for the app: package "pkg" at version "2.0"
 * gives "pkg-2.0". If the package lookup fails, it logs a warning and uses "pkg-missing" instead.
 * It also keeps the application context, the given identifier and an empty sorted cache.
 */
package app.init;

import adutil.AdLogger;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.TreeMap;

import pkginfo.PackageInfoLookup;

public final class AppVersionInfo {
   public final Context appContext;
   public final String packageVersion;
   public final Map<String, String> cache;
   public String primaryLabel;
   public String secondaryLabel;
   public final String identifier;

   public AppVersionInfo(Context context, String identifier) {
      // Using the application context avoids holding on to a shorter-lived context such as an
      // Activity.
      this.appContext = context.getApplicationContext();
      this.identifier = identifier;
      this.cache = new TreeMap<>();
      String packageName = context.getPackageName();

      String result;
      try {
         String versionName = PackageInfoLookup.get(context).getPackageInfo(context.getPackageName(), 0).versionName;
         // String.valueOf sizes a null versionName as "null", which matches the text that append
         // writes for it.
         int length = String.valueOf(packageName).length() + 1 + String.valueOf(versionName).length();
         StringBuilder builder = new StringBuilder(length);
         builder.append(packageName);
         builder.append("-");
         builder.append(versionName);
         result = builder.toString();
      } catch (PackageManager.NameNotFoundException e) {
         AdLogger.warn("Unable to get package version name for reporting", e);
         result = String.valueOf(packageName).concat("-missing");
      }

      this.packageVersion = result;
   }
}
