package com.talvefen.indelb.freezer.util;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Logs each library scan event, then passes it unchanged to the app ScanCallback.
 */
class BleScanBridge
  extends BleScanCallback
{
  final BleHelper helper;
  final BleCallbacks.ScanCallback callback;
  
  BleScanBridge(BleHelper paramBleHelper, BleCallbacks.ScanCallback paramScanCallback)
  {
    this.helper = paramBleHelper;
    this.callback = paramScanCallback;
  }
  
  @Override
  public void onScanFinished(List<BleDevice> paramList)
  {
    this.helper.log("onScanFinished");
    this.callback.onScanFinished(paramList);
  }
  
  @Override
  public void onScanStarted(boolean paramBoolean)
  {
    this.helper.log("onScanStarted:" + paramBoolean);
    this.callback.onScanStarted(paramBoolean);
  }
  
  /**
   * Forwards to onScanning, the per-device event of a scan.
   */
  @Override
  public void c(BleDevice paramBleDevice)
  {
    this.helper.log("onScanning:" + paramBleDevice.c());
    this.callback.onScanning(paramBleDevice);
  }
}
