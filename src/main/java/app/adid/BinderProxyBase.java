package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder proxy. Every request parcel starts with the advertising-id service interface
 * token, which the remote side checks before reading the rest.
 */
public class BinderProxyBase implements IInterface {
   public final IBinder remote;

   public BinderProxyBase(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final Parcel newRequestParcel() {
      Parcel request = Parcel.obtain();
      request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      return request;
   }

   /**
    * The request is always recycled. The reply is recycled here only when a RuntimeException or
    * RemoteException escapes, including one rethrown by readException. Otherwise the caller owns
    * the reply and must recycle it.
    */
   public final Parcel transact(int code, Parcel request) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, request, reply, 0);
         reply.readException();
      } catch (RuntimeException | RemoteException e) {
         reply.recycle();
         throw e;
      } finally {
         request.recycle();
      }

      return reply;
   }
}
