/*
 * Service connection for DeviceFragment. On connect it wraps the binder as ISdkService, stores it
 * in the fragment and registers the fragment's push listener under its page name. On disconnect it
 * clears the stored service.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.talvefen.sdk.service.ISdkService;

class SdkServiceConnection
  implements ServiceConnection
{
  final DeviceFragment owner;
  
  SdkServiceConnection(DeviceFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    this.owner.pushService = ISdkService.Stub.asInterface(service);
    try {
      // SocketDeviceFragment sets pageName via logInjected in onCreate, before bindPushService
      // runs in onViewChanged.
      this.owner.pushService.registerListener(this.owner.pageName, this.owner.pushListener);
    } catch (RemoteException e) {
      // A failed remote registration is only printed; the stored service reference stays set.
      e.printStackTrace();
    }
  }
  
  @Override
  public void onServiceDisconnected(ComponentName className) {
    this.owner.pushService = null;
  }
}
