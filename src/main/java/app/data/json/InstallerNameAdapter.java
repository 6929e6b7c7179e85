/*
 * Returns the installer package name of the app in a Context, passed through
 * FirebaseCommonRegistrar.a, and hands JSON reading to z7.a_2.a; the constructor's int is not
 * stored.
 */
package app.data.json;

import android.content.Context;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

public final class InstallerNameAdapter implements t8.g_2.a_2, z7.a_2.a_3 {
   public static final InstallerNameAdapter ONE_ARG = new InstallerNameAdapter(0);
   public static final InstallerNameAdapter ZERO_ARG = new InstallerNameAdapter(1);

   public InstallerNameAdapter(int kind) {
   }

   @Override
   public String a(Object target) {
      Context context = (Context)target;
      String installerName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
      // getInstallerPackageName gives null when no installer is recorded, and that case maps to an
      // empty string.
      if (installerName != null) {
         installerName = FirebaseCommonRegistrar.a(installerName);
      } else {
         installerName = "";
      }

      return installerName;
   }

   @Override
   public Object b(JsonReader reader) {
      return z7.a_2.a(reader);
   }
}
