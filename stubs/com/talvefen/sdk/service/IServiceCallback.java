package com.talvefen.sdk.service;

import android.os.Binder;
import android.os.RemoteException;

/**
 * SDK stand-in (AIDL style): receives the push service's device messages.
 */
public interface IServiceCallback {

    void onMessage(String message) throws RemoteException;

    void onConnected() throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onError() throws RemoteException;

    abstract class Stub extends Binder implements IServiceCallback {
    }
}
