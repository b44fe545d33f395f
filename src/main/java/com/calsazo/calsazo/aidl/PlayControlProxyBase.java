/*
 * Base for OnDataIsReadyListener receivers: subclasses implement onDataReady, and each instance is
 * a Binder object.
 */
package com.calsazo.calsazo.aidl;

import android.os.IBinder;
import android.os.RemoteException;

public abstract class PlayControlProxyBase extends OnDataIsReadyListener.Stub {


    @Override
    public abstract void onDataReady()throws RemoteException;

    @Override
    public IBinder asBinder() {
        return super.asBinder();
    }
}
