package com.talvefen.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * SDK stand-in (AIDL style): the control service; a callback registered under a tag receives every
 * device message.
 */
public interface IControlService {

    void registerCallback(String tag, IControlCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IControlService {

        public static IControlService asInterface(IBinder binder) {
            return binder instanceof IControlService ? (IControlService) binder : null;
        }
    }
}
