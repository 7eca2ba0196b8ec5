/*
 * Adapts BleNotifyCallback to BleCallbacks.NotifyCallback. Each event is logged through
 * BleHelper.log and then forwarded unchanged, and the library's success hook c() becomes
 * onNotifySuccess.
 */
package com.talvefen.indelb.freezer.util;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;

class BleNotifyBridge
  extends BleNotifyCallback
{
  final BleHelper helper;
  final BleCallbacks.NotifyCallback callback;
  
  BleNotifyBridge(BleHelper helper, BleCallbacks.NotifyCallback callback)
  {
    this.helper = helper;
    this.callback = callback;
  }
  
  @Override
  public void c()
  {
    helper.log("onNotifySuccess");
    callback.onNotifySuccess();
  }
  
  @Override
  public void onNotifyFailure(BleException exception)
  {
    helper.log("onNotifyFailure:" + exception.getDescription());
    callback.onNotifyFailure(exception);
  }
  
  @Override
  public void onCharacteristicChanged(byte[] data)
  {
    // The payload is logged as text in the platform charset, while the listener receives the
    // original array.
    helper.log("onCharacteristicChanged: " + new String(data));
    callback.onCharacteristicChanged(data);
  }
}
