/*
 * Parses one JSON thread object with name, importance and frames into a q_2 value, reports the
 * app's target SDK level from a Context as text, and acts as a task continuation that ends with a
 * null result. The int passed to the constructor is not stored, so the three shared instances
 * behave the same.
 */
package app.data.json;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Objects;

import y7.b0_2;
import y7.q_2;

public final class ThreadInfoAdapter implements t8.g_2.a_2, z7.a_2.a_3, SuccessContinuation {
   public static final ThreadInfoAdapter FRAMES_ARG = new ThreadInfoAdapter(0);
   public static final ThreadInfoAdapter IMPORTANCE_ARG = new ThreadInfoAdapter(1);
   public static final ThreadInfoAdapter NAME_ARG = new ThreadInfoAdapter(2);

   public ThreadInfoAdapter(int kind) {
   }

   /**
    * Any result that is not a remoteconfig b_2 fails the cast; otherwise it is ignored and a
    * completed task holding null is returned.
    */
   @Override
   public Task then(Object result) {
      com.google.firebase.remoteconfig.internal.b_2 typedResult = (com.google.firebase.remoteconfig.internal.b_2)result;
      return Tasks.forResult((Object)null);
   }

   @Override
   public String a(Object target) {
      ApplicationInfo applicationInfo = ((Context)target).getApplicationInfo();
      String targetSdk;
      // targetSdkVersion needs no API check, unlike minSdkVersion, so only a missing
      // ApplicationInfo gives an empty string.
      if (applicationInfo != null) {
         targetSdk = String.valueOf(applicationInfo.targetSdkVersion);
      } else {
         targetSdk = "";
      }

      return targetSdk;
   }

   @Override
   public Object b(JsonReader reader) throws IOException {
      h8.a_2 jsonFormat = z7.a_2.a;
      reader.beginObject();
      String name = null;
      Integer importance = null;
      b0_2 frames = null;

      while(reader.hasNext()) {
         String key = reader.nextName();
         Objects.requireNonNull(key);
         byte index = -1;
         // Keys are matched by hash and then by equals; unknown keys leave index -1 and their
         // values are skipped whole.
         switch(key.hashCode()) {
         case 3373707:
            if (key.equals("name")) {
               index = 0;
            }
            break;
         case 2125650548:
            if (key.equals("importance")) {
               index = 1;
            }
            break;
         case -1266514778:
            if (key.equals("frames")) {
               index = 2;
            }
         }

         switch(index) {
         case 0:
            key = reader.nextString();
            Objects.requireNonNull(key, "Null name");
            name = key;
            break;
         case 1:
            importance = reader.nextInt();
            break;
         case 2:
            // The frames value is read by z7.a_2.c, which is handed InstallerNameAdapter.ZERO_ARG
            // as the reader to use.
            frames = z7.a_2.c(reader, InstallerNameAdapter.ZERO_ARG);
            break;
         default:
            reader.skipValue();
         }
      }

      reader.endObject();
      // All three fields are required; for example, an object with only name yields "Missing
      // required properties: importance frames".
      String missing = "";
      if (name == null) {
         missing = " name";
      }

      String missingSoFar = missing;
      if (importance == null) {
         missingSoFar = missing + " importance";
      }

      missing = missingSoFar;
      if (frames == null) {
         missing = missingSoFar + " frames";
      }

      if (missing.isEmpty()) {
         return new q_2(name, importance, frames, null);
      } else {
         throw new IllegalStateException("Missing required properties:" + missing);
      }
   }
}
