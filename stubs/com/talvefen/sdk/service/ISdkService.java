package com.talvefen.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * SDK stand-in (AIDL style): the push service; a listener registered under a name receives every
 * device message until it is unregistered.
 */
public interface ISdkService {

    void registerListener(String name, IServiceCallback callback) throws RemoteException;

    void unregisterCallback(String name) throws RemoteException;

    abstract class Stub extends Binder implements ISdkService {

        public static ISdkService asInterface(IBinder binder) {
            return binder instanceof ISdkService ? (ISdkService) binder : null;
        }
    }
}
