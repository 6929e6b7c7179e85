/*
 * Routes each analytics message to one of two event handlers. The message is logged at verbose
 * level, and its named event and parameters then go to crashlyticsHandler when the "_o" parameter
 * equals "clx", or to defaultHandler otherwise.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import connector.AnalyticsConnector;

import events.EventHandler;

import java.util.Locale;

public class AnalyticsMessageListener implements AnalyticsConnector.Listener {
   public EventHandler crashlyticsHandler;
   public EventHandler defaultHandler;

   @Override
   public void dispatchMessage(int id, Bundle extras) {
      String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), extras);
      // The message is logged only when verbose logging is enabled for
      // the tag.
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
         Log.v("FirebaseCrashlytics", message, (Throwable)null);
      }
      String name = extras.getString("name");
      // Messages without a name are dropped.
      if (name != null) {
         Bundle params = extras.getBundle("params");
         // A missing params bundle becomes an empty one, so both the "_o" lookup and the handler
         // get a non-null bundle.
         if (params == null) {
            params = new Bundle();
         }
         EventHandler handler;
         if ("clx".equals(params.getString("_o"))) {
            handler = this.crashlyticsHandler;
         } else {
            handler = this.defaultHandler;
         }

         // If the chosen handler is not set, the event is dropped.
         if (handler != null) {
            handler.onEvent(name, params);
         }
      }

   }
}
