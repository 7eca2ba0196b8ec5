/*
 * Bind callback that turns the service's binder into an IRemoteService proxy, stores it on the
 * owning DeviceManager, then tells the manager it is connected; on disconnect it clears that
 * reference.
 */
package com.talvefen.indelb.freezer.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talvefen.sdk.service.IRemoteService;

/**
 * 与服务绑定的连接回调
 */
class ServiceConnector implements ServiceConnection {

    final DeviceManager owner;

    ServiceConnector(DeviceManager deviceManager) {
        owner = deviceManager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        //获取Service返回的Binder
        owner.remoteService = IRemoteService.Stub.asInterface(service);
        // The proxy is stored before this call, so the manager's handler can already use
        // remoteService.
        owner.onServiceConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        //服务连接断开
        owner.remoteService = null;
    }
}
