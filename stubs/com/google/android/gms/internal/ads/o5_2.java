package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the builder of a native ad loader. */
public interface o5_2 {
    void v0(r5.in listener) throws RemoteException;

    void d4(r5.ri options) throws RemoteException;

    void n3(r5.ze listener) throws RemoteException;

    l5_2 b() throws RemoteException;
}
