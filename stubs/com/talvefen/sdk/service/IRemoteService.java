package com.talvefen.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * SDK stand-in (AIDL style): the device service a DeviceManager binds to; a listener registered
 * under a name receives every device message.
 */
public interface IRemoteService {

    void registerListener(String name, IServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {

        public static IRemoteService asInterface(IBinder binder) {
            return binder instanceof IRemoteService ? (IRemoteService) binder : null;
        }
    }
}
