/*
 * Parses one JSON object of binary-image fields into an n_2 value, reports the app's minimum SDK
 * level from a Context as text, and acts as a task continuation that ends with a null result. The
 * int passed to the constructor is not stored, so the three shared instances behave the same.
 */
package app.data.json;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Objects;

import y7.a0_2;
import y7.n_2;

public final class BinaryImageAdapter implements t8.g_2.a_2, z7.a_2.a_3, SuccessContinuation {
   public static final BinaryImageAdapter BASE_ADDRESS_ARG = new BinaryImageAdapter(0);
   public static final BinaryImageAdapter SIZE_ARG = new BinaryImageAdapter(1);
   public static final BinaryImageAdapter UUID_ARG = new BinaryImageAdapter(2);

   public BinaryImageAdapter(int kind) {
   }

   /**
    * The cast fails with ClassCastException for any other result type; otherwise the value is
    * ignored and an already completed task holding null is returned.
    */
   @Override
   public Task then(Object result) {
      com.google.firebase.remoteconfig.internal.c_2.a_2 typedResult = (com.google.firebase.remoteconfig.internal.c_2.a_2)result;
      return Tasks.forResult((Object)null);
   }

   @Override
   public String a(Object target) {
      ApplicationInfo applicationInfo = ((Context)target).getApplicationInfo();
      String minSdk;
      // ApplicationInfo.minSdkVersion exists only from API 24, so older devices yield an empty
      // string, as does a missing ApplicationInfo.
      if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
         minSdk = String.valueOf(applicationInfo.minSdkVersion);
      } else {
         minSdk = "";
      }

      return minSdk;
   }

   @Override
   public Object b(JsonReader reader) throws IOException {
      h8.a_2 jsonFormat = z7.a_2.a;
      reader.beginObject();
      Long baseAddress = null;
      Long size = null;
      String name = null;
      String uuid = null;

      while(reader.hasNext()) {
         String key = reader.nextName();
         Objects.requireNonNull(key);
         byte index = -1;
         // The hash switch only narrows the choice and equals confirms the key, so any unknown
         // name keeps index -1 and its whole value is skipped.
         switch(key.hashCode()) {
         case 3373707:
            if (key.equals("name")) {
               index = 0;
            }
            break;
         case 3530753:
            if (key.equals("size")) {
               index = 1;
            }
            break;
         case 3601339:
            if (key.equals("uuid")) {
               index = 2;
            }
            break;
         case 1153765347:
            if (key.equals("baseAddress")) {
               index = 3;
            }
         }

         switch(index) {
         case 0:
            key = reader.nextString();
            Objects.requireNonNull(key, "Null name");
            name = key;
            break;
         case 1:
            size = reader.nextLong();
            break;
         case 2:
            // uuid arrives Base64 encoded and is decoded to bytes, then turned into text with the
            // charset in a0_2.a; it is optional and stays null when absent.
            byte[] uuidBytes = Base64.decode(reader.nextString(), 2);
            uuid = new String(uuidBytes, a0_2.a);
            break;
         case 3:
            baseAddress = reader.nextLong();
            break;
         default:
            reader.skipValue();
         }
      }

      reader.endObject();
      // baseAddress, size and name are required, and each missing one appends its name; for
      // example, an object with only name gives "Missing required properties: baseAddress size".
      String missing = "";
      if (baseAddress == null) {
         missing = " baseAddress";
      }

      String missingSoFar = missing;
      if (size == null) {
         missingSoFar = missing + " size";
      }

      missing = missingSoFar;
      if (name == null) {
         missing = missingSoFar + " name";
      }

      if (missing.isEmpty()) {
         return new n_2(baseAddress, size, name, uuid, null);
      } else {
         throw new IllegalStateException("Missing required properties:" + missing);
      }
   }
}
