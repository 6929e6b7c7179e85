/*
 * Holds a version constant of zero, and loading the class also constructs an Initializer.
 */
package app.adid;

import startup.Initializer;

public final class ServiceConstants {
   public static final int serviceVersion;

   static {
      serviceVersion = 0;
      new Initializer(1);
   }
}
