/*
 * Adapts BleScanCallback to BleCallbacks.ScanCallback for one scan started by BleHelper.startScan.
 * Each event is logged before it is forwarded with the same arguments.
 */
package com.talvefen.indelb.freezer.util;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.List;

class BleScanBridge
  extends BleScanCallback
{
  final BleHelper helper;
  final BleCallbacks.ScanCallback callback;
  
  BleScanBridge(BleHelper helper, BleCallbacks.ScanCallback callback)
  {
    this.helper = helper;
    this.callback = callback;
  }
  
  @Override
  public void onScanFinished(List<BleDevice> scanResultList)
  {
    helper.log("onScanFinished");
    callback.onScanFinished(scanResultList);
  }
  
  @Override
  public void onScanStarted(boolean success)
  {
    helper.log("onScanStarted:" + success);
    callback.onScanStarted(success);
  }
  
  /**
   * The library's per-device hook c(BleDevice) maps to onScanning, and each call is forwarded on
   * its own.
   */
  @Override
  public void c(BleDevice bleDevice)
  {
    helper.log("onScanning:" + bleDevice.c());
    callback.onScanning(bleDevice);
  }
}
