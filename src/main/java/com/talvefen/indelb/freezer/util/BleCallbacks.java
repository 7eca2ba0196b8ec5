/*
 * Listener interfaces taken by BleHelper's scan, connect, notify and write methods. Each bridge
 * class in this package forwards one library callback type onto one of these, logging each event
 * before calling the matching method.
 */
package com.talvefen.indelb.freezer.util;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.List;

public class BleCallbacks
{
  public BleCallbacks() {}
  
  public interface ScanCallback
  {
    void onScanStarted(boolean success);
    
    void onScanning(BleDevice bleDevice);
    
    void onScanFinished(List<BleDevice> scanResultList);
  }
  
  public interface ConnectCallback
  {
    void onStartConnect();
    
    void onConnectFail(BleDevice bleDevice, BleException exception);
    
    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);
    
    void onDisconnected(boolean isActiveDisconnected, BleDevice bleDevice, BluetoothGatt gatt, int status);
  }
  
  public interface NotifyCallback
  {
    void onNotifySuccess();
    
    void onNotifyFailure(BleException exception);
    
    void onCharacteristicChanged(byte[] data);
  }
  
  public interface WriteCallback
  {
    /**
     * current and total are passed through unchanged from the library's write callback, and
     * justWrite holds the bytes of that step.
     */
    void onWriteSuccess(int current, int total, byte[] justWrite);
    
    void onWriteFailure(BleException exception);
  }
}
