package com.talvefen.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK stand-in: the push and control service. Its binder serves ISdkService, IControlService and
 * IRemoteService; the in-process cloud hands each device message to deliver(), which passes it to
 * every registered callback.
 */
public class PushService extends Service {

    private static final Map<String, IServiceCallback> pushListeners = new HashMap<>();
    private static final Map<String, IControlCallback> controlCallbacks = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new PushBinder();
    }

    public static void deliver(String message) {
        for (IServiceCallback callback : new ArrayList<>(pushListeners.values())) {
            try {
                callback.onMessage(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        for (IControlCallback callback : new ArrayList<>(controlCallbacks.values())) {
            try {
                callback.onReceive(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    static class PushBinder extends ISdkService.Stub implements IControlService, IRemoteService {

        @Override
        public void registerListener(String name, IServiceCallback callback) throws RemoteException {
            pushListeners.put(name, callback);
            callback.onConnected();
        }

        @Override
        public void unregisterCallback(String name) throws RemoteException {
            IServiceCallback callback = pushListeners.remove(name);
            if (callback != null) {
                callback.onDisconnected();
            }
        }

        @Override
        public void registerCallback(String tag, IControlCallback callback) throws RemoteException {
            controlCallbacks.put(tag, callback);
            callback.onConnected();
        }
    }
}
