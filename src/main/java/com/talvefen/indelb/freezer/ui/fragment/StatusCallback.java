/*
 * Binder callback from the service that forwards each message string to the UI thread, wrapped in
 * a DeviceCommandTask, because binder calls can arrive on a binder thread. Connect, disconnect and
 * error events are ignored.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.os.RemoteException;

import com.talvefen.sdk.service.IServiceCallback;

class StatusCallback extends IServiceCallback.Stub {
    final DeviceFragment owner;

    StatusCallback(DeviceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String deviceResultStr) throws RemoteException {
        owner.getActivity().runOnUiThread(new DeviceCommandTask(this, deviceResultStr));
    }

    @Override
    public void onConnected() throws RemoteException {

    }

    @Override
    public void onDisconnected() throws RemoteException {

    }

    @Override
    public void onError() throws RemoteException {

    }

}
