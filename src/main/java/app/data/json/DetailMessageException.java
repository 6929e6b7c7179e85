/*
 * Checked exception whose message-taking constructors reject a null or empty detail message
 * through checkNotEmpty, after super has stored it; only the deprecated no-argument form allows
 * none.
 */
package app.data.json;

public class DetailMessageException extends Exception {
   @Deprecated
   public DetailMessageException() {
   }

   public DetailMessageException(String message) {
      super(message);
      com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Detail message must not be empty");
   }

   public DetailMessageException(String message, Throwable cause) {
      super(message, cause);
      com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Detail message must not be empty");
   }
}
