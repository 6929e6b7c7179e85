/*
 * Client-side proxy for the advertising id service. Each call gets a request parcel stamped with
 * the interface token from BinderProxyBase, sends it with a fixed transaction code, then reads and
 * recycles the reply. The request is recycled inside transact, so these methods recycle only the
 * reply.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxyBase implements AdvertisingIdService {
   public AdvertisingIdServiceProxy(IBinder binder) {
      super(binder);
   }

   @Override
   public final String getAdvertisingId() throws RemoteException {
      Parcel request = this.newRequestParcel();
      Parcel reply = this.transact(1, request);
      String id = reply.readString();
      reply.recycle();
      return id;
   }

   @Override
   public final boolean isLimitAdTrackingEnabled() throws RemoteException {
      Parcel request = this.newRequestParcel();
      Parcel reply = this.transact(6, request);
      boolean enabled;
      // The service sends booleans as ints, and any nonzero value reads as true.
      if (reply.readInt() != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      reply.recycle();
      return enabled;
   }

   @Override
   public final boolean setLimitAdTrackingEnabled(boolean enabled) throws RemoteException {
      Parcel request = this.newRequestParcel();
      request.writeInt(enabled ? 1 : 0);
      Parcel reply = this.transact(2, request);
      boolean result;
      if (reply.readInt() != 0) {
         result = true;
      } else {
         result = false;
      }

      reply.recycle();
      return result;
   }
}
