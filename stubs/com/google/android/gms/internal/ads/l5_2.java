package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad loader that takes a request. */
public interface l5_2 {
    void B2(r5.bg request) throws RemoteException;
}
