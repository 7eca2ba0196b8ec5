/*
 * Binder callback registered with the control service. Incoming messages may arrive on a binder
 * thread, so onReceive reposts each one to the activity's UI thread. Connect, disconnect and error
 * events are accepted and ignored.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.os.RemoteException;

import com.talvefen.sdk.service.IControlCallback;

class ControlCallbackStub extends IControlCallback.Stub {
    final BaseControlActivity activity;

    ControlCallbackStub(BaseControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(String message) throws RemoteException {
        activity.runOnUiThread(new ControlCallbackRunnable(this, message));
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
