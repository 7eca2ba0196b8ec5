/*
 * Process-wide singleton that binds the SDK's PushService on first use and, once connected,
 * registers messageCallback with the remote service. Each message string that arrives through that
 * callback is passed to every registered DeviceListener as an EVENT_MESSAGE event with device 0.
 * Listeners can be added or removed while messages are being delivered.
 */
package com.talvefen.indelb.freezer.device;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.talvefen.sdk.service.IRemoteService;
import com.talvefen.sdk.service.IServiceCallback;
import com.talvefen.sdk.service.PushService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备管理：绑定 SDK 的设备服务，把设备发来的消息作为事件 EVENT_MESSAGE 分给登记的监听者
 */
public class DeviceManager {

    public interface DeviceListener {

        void onDeviceEvent(int device, int event, String data);

        void onStatusChanged(int interfaceType, int status, String message);
    }

    /**
     * The event whose data is a device message (a HardwareCmd).
     */
    public static final int EVENT_MESSAGE = 2;

    /**
     * Created once under getInstance's lock and kept in a static field from then on.
     */
    private static DeviceManager instance;

    IRemoteService remoteService;

    /**
     * Copy-on-write, so onMessage loops over a snapshot while listeners are added or removed from
     * other threads.
     */
    final List<DeviceListener> listeners = new CopyOnWriteArrayList<>();

    final IServiceCallback messageCallback = new IServiceCallback.Stub() {
        @Override
        public void onMessage(String message) {
            for (DeviceListener listener : listeners) {
                // The device argument is always 0 here, so listeners tell messages apart only by
                // their data.
                listener.onDeviceEvent(0, EVENT_MESSAGE, message);
            }
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onError() {
        }
    };

    private DeviceManager(Context context) {
        // Binding starts as soon as the manager is built, and BIND_AUTO_CREATE creates the service
        // if it is not running.
        context.bindService(new Intent(context, PushService.class), new ServiceConnector(this), Context.BIND_AUTO_CREATE);
    }

    public static synchronized DeviceManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the static singleton holds no reference to a
            // calling activity.
            instance = new DeviceManager(context.getApplicationContext());
        }
        return instance;
    }

    void onServiceConnected() {
        try {
            // Reads remoteService, so it must be set before this runs; the simple class name is
            // the tag the callback is registered under.
            remoteService.registerListener(getClass().getSimpleName(), messageCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void registerListener(DeviceListener listener) {
        // A listener already in the list is not added twice, so it gets each message once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(DeviceListener listener) {
        listeners.remove(listener);
    }
}
