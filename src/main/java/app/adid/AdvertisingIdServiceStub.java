/*
 * Abstract binder base for the advertising id service, with a transaction id constant set to zero.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {
   public static final int defaultTransactionId;

   static {
      defaultTransactionId = 0;
   }
}
