package com.talvefen.indelb.freezer.util;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * Adapts the library GATT callback, logging first. The library's a() becomes onStartConnect and
 * onDisConnected becomes onDisconnected.
 */
class BleConnectBridge
  extends BleGattCallback
{
  final BleHelper helper;
  final BleCallbacks.ConnectCallback callback;
  
  BleConnectBridge(BleHelper paramBleHelper, BleCallbacks.ConnectCallback paramConnectCallback)
  {
    this.helper = paramBleHelper;
    this.callback = paramConnectCallback;
  }
  
  @Override
  public void a()
  {
    this.helper.log("onStartConnect");
    this.callback.onStartConnect();
  }
  
  @Override
  public void onConnectFail(BleDevice paramBleDevice, BleException paramBleException)
  {
    this.helper.log("onConnectFail: " + paramBleDevice.b() + " | " + paramBleException.getDescription());
    this.callback.onConnectFail(paramBleDevice, paramBleException);
  }
  
  @Override
  public void onConnectSuccess(BleDevice paramBleDevice, BluetoothGatt paramBluetoothGatt, int paramInt)
  {
    this.helper.log("onConnectSuccess: " + paramBleDevice.c());
    this.callback.onConnectSuccess(paramBleDevice, paramBluetoothGatt, paramInt);
  }
  
  @Override
  public void onDisConnected(boolean paramBoolean, BleDevice paramBleDevice, BluetoothGatt paramBluetoothGatt, int paramInt)
  {
    // The arguments are passed on in the same order, including the boolean flag.
    this.helper.log("onDisConnected: " + paramBoolean + " | " + paramBleDevice.c());
    this.callback.onDisconnected(paramBoolean, paramBleDevice, paramBluetoothGatt, paramInt);
  }
}
