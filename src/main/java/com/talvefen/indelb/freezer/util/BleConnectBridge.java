/*
 * Adapts the library's BleGattCallback to a BleCallbacks.ConnectCallback. Each event is logged
 * through BleHelper.log and then passed, with the same arguments, to the matching callback method.
 * BleHelper.connect creates a new bridge for each connection attempt.
 */
package com.talvefen.indelb.freezer.util;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

class BleConnectBridge
  extends BleGattCallback
{
  final BleHelper helper;
  final BleCallbacks.ConnectCallback callback;
  
  BleConnectBridge(BleHelper helper, BleCallbacks.ConnectCallback callback)
  {
    this.helper = helper;
    this.callback = callback;
  }
  
  /**
   * The library's start hook a() maps to onStartConnect.
   */
  @Override
  public void a()
  {
    helper.log("onStartConnect");
    callback.onStartConnect();
  }
  
  @Override
  public void onConnectFail(BleDevice bleDevice, BleException exception)
  {
    helper.log("onConnectFail: " + bleDevice.b() + " | " + exception.getDescription());
    callback.onConnectFail(bleDevice, exception);
  }
  
  @Override
  public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status)
  {
    helper.log("onConnectSuccess: " + bleDevice.c());
    callback.onConnectSuccess(bleDevice, gatt, status);
  }
  
  /**
   * The library spells this onDisConnected, and it is forwarded to onDisconnected with the flag
   * and status unchanged.
   */
  @Override
  public void onDisConnected(boolean isActiveDisconnected, BleDevice bleDevice, BluetoothGatt gatt, int status)
  {
    helper.log("onDisConnected: " + isActiveDisconnected + " | " + bleDevice.c());
    callback.onDisconnected(isActiveDisconnected, bleDevice, gatt, status);
  }
}
