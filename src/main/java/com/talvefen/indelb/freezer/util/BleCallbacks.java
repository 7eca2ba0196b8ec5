package com.talvefen.indelb.freezer.util;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.List;

/**
 * App-level callback interfaces, so callers do not depend on the fastble callback classes. The
 * Ble*Bridge classes adapt each one, logging first and then forwarding the arguments unchanged.
 */
public class BleCallbacks
{
  public BleCallbacks() {}
  
  public static abstract interface ScanCallback
  {
    public abstract void onScanStarted(boolean paramBoolean);
    
    public abstract void onScanning(BleDevice paramBleDevice);
    
    public abstract void onScanFinished(List<BleDevice> paramList);
  }
  
  public static abstract interface ConnectCallback
  {
    public abstract void onStartConnect();
    
    public abstract void onConnectFail(BleDevice paramBleDevice, BleException paramBleException);
    
    public abstract void onConnectSuccess(BleDevice paramBleDevice, BluetoothGatt paramBluetoothGatt, int paramInt);
    
    public abstract void onDisconnected(boolean paramBoolean, BleDevice paramBleDevice, BluetoothGatt paramBluetoothGatt, int paramInt);
  }
  
  public static abstract interface NotifyCallback
  {
    public abstract void onNotifySuccess();
    
    public abstract void onNotifyFailure(BleException paramBleException);
    
    public abstract void onCharacteristicChanged(byte[] paramArrayOfByte);
  }
  
  public static abstract interface WriteCallback
  {
    public abstract void onWriteSuccess(int paramInt1, int paramInt2, byte[] paramArrayOfByte);
    
    public abstract void onWriteFailure(BleException paramBleException);
  }
}
