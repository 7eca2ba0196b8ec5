/*
 * Binds the activity to the control service. On connect it stores the service proxy and registers
 * the activity's control callback under its callbackTag. On disconnect it clears the proxy.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.talvefen.sdk.service.IControlService;

class ControlServiceConnection implements ServiceConnection {
    final BaseControlActivity activity;

    ControlServiceConnection(BaseControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        activity.controlService = IControlService.Stub.asInterface(binder);

        try {
            // The call goes through the proxy stored just above. If it throws a RemoteException,
            // the stack trace is printed and the proxy stays set without a callback.
            this.activity.controlService.registerCallback(this.activity.callbackTag, this.activity.controlCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.controlService = null;
    }
}
