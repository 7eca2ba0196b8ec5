package com.talvefen.indelb.freezer.util;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;

class BleNotifyBridge
  extends BleNotifyCallback
{
  final BleHelper helper;
  final BleCallbacks.NotifyCallback callback;
  
  BleNotifyBridge(BleHelper paramBleHelper, BleCallbacks.NotifyCallback paramNotifyCallback)
  {
    this.helper = paramBleHelper;
    this.callback = paramNotifyCallback;
  }
  
  @Override
  public void c()
  {
    this.helper.log("onNotifySuccess");
    this.callback.onNotifySuccess();
  }
  
  @Override
  public void onNotifyFailure(BleException paramBleException)
  {
    this.helper.log("onNotifyFailure:" + paramBleException.getDescription());
    this.callback.onNotifyFailure(paramBleException);
  }
  
  @Override
  public void onCharacteristicChanged(byte[] paramArrayOfByte)
  {
    // The bytes are turned into a String with the default charset for the log only; the raw array
    // is forwarded.
    this.helper.log("onCharacteristicChanged: " + new String(paramArrayOfByte));
    this.callback.onCharacteristicChanged(paramArrayOfByte);
  }
}
