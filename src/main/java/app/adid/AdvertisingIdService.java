/*
 * Declares the binder calls for reading the advertising id and for reading or setting the
 * limit-ad-tracking flag.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
   String getAdvertisingId() throws RemoteException;

   boolean isLimitAdTrackingEnabled() throws RemoteException;

   boolean setLimitAdTrackingEnabled(boolean enabled) throws RemoteException;
}
