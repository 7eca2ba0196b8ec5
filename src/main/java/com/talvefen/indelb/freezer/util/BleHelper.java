package com.talvefen.indelb.freezer.util;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleHelper
{
  public static final String TAG = "BleHelper";
  private BleManager bleManager = BleManager.getInstance();
  public static final String DEVICE_NAME = "SimpleBLEPeripheral";
  public static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
  public static final String NOTIFY_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";
  public static final String WRITE_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
  
  private BleHelper() {}
  
  /**
   * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
   * creation without locking.
   */
  private static class SingletonHolder
  {
    private static final BleHelper INSTANCE = new BleHelper();
    
    private SingletonHolder() {}
  }
  
  public static BleHelper getInstance()
  {
    return SingletonHolder.INSTANCE;
  }
  
  /**
   * Must run before any scan or connect. The connect timeout is 30 s and the scan timeout 10 s.
   * Scans keep only devices that advertise the fff0 service and carry the exact, non-fuzzy name
   * "SimpleBLEPeripheral".
   */
  public void init(Application paramApplication)
  {
    this.bleManager.init(paramApplication);
    
    this.bleManager.enableLog(true).setConnectOverTime(30000L).b(10000);
    
    BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().setServiceUuids(new UUID[] { UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb") }).setDeviceName(false, "SimpleBLEPeripheral").setScanTimeOut(10000L).build();
    
    this.bleManager.initScanRule(scanRuleConfig);
  }
  
  /**
   * Returns true only when everything is already granted. Otherwise it requests just the missing
   * permissions and returns false, and the outcome arrives in onRequestPermissionsResult with
   * paramInt as the request code. API 31+ adds the Bluetooth runtime permissions.
   */
  public static boolean requestBlePermissions(Activity paramActivity, int paramInt)
  {
    String[] arrayOfString;
    if (Build.VERSION.SDK_INT >= 31) {
      arrayOfString = new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADMIN" };
    } else {
      arrayOfString = new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };
    }
    List localList = new ArrayList();
    int j = arrayOfString.length;
    for (int i = 0; i < j; i++)
    {
      String str = arrayOfString[i];
      // Any result other than 0 counts as not granted.
      if (ContextCompat.checkSelfPermission(paramActivity, str) != 0) {
        localList.add(str);
      }
    }
    if (!localList.isEmpty())
    {
      ActivityCompat.requestPermissions(paramActivity, (String[])localList.toArray(new String[localList.size()]), paramInt);
      return false;
    }
    return true;
  }
  
  /**
   * True if either the GPS or the network provider is on; a missing LocationManager gives false.
   */
  public static boolean isLocationEnabled(Context paramContext)
  {
    LocationManager localLocationManager = (LocationManager)paramContext.getSystemService("location");
    
    System.out.println("===============locationManager:" + localLocationManager);
    if (localLocationManager != null) {
      boolean gpsEnabled = localLocationManager.isProviderEnabled("gps");
      boolean networkEnabled = localLocationManager.isProviderEnabled("network");
      return (gpsEnabled) || (networkEnabled);
    }
    return false;
  }
  
  /**
   * Sends a broadcast to the system settings widget provider. A cancelled PendingIntent is only
   * printed, so the caller cannot tell whether it worked.
   */
  public static void openSettingsWidget(Context paramContext)
  {
    Intent localIntent = new Intent();
    localIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
    localIntent.addCategory("android.intent.category.ALTERNATIVE");
    localIntent.setData(Uri.parse("custom:3"));
    try
    {
      PendingIntent.getBroadcast(paramContext, 0, localIntent, 0).send();
    }
    catch (PendingIntent.CanceledException localCanceledException)
    {
      localCanceledException.printStackTrace();
    }
  }
  
  /**
   * Only reports and never requests. It checks coarse location, which requestBlePermissions asks
   * for together with fine location.
   */
  public static boolean checkBlePermissions(Activity paramActivity)
  {
    String[] arrayOfString;
    if (Build.VERSION.SDK_INT >= 31) {
      arrayOfString = new String[] { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADMIN" };
    } else {
      arrayOfString = new String[] { "android.permission.ACCESS_COARSE_LOCATION" };
    }
    List localList = new ArrayList();
    int j = arrayOfString.length;
    for (int i = 0; i < j; i++)
    {
      String str = arrayOfString[i];
      if (ContextCompat.checkSelfPermission(paramActivity, str) != 0) {
        localList.add(str);
      }
    }
    return localList.isEmpty();
  }
  
  public BleDevice getBleDevice(String paramString)
  {
    return new BleDevice(this.bleManager.d().getRemoteDevice(paramString));
  }
  
  public static void requestEnableBluetooth(Activity paramActivity, int paramInt)
  {
    paramActivity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), paramInt);
  }
  
  public void stopScan()
  {
    this.bleManager.o();
  }
  
  public void cancelConnecting()
  {
    this.bleManager.p();
  }
  
  public boolean isBluetoothEnabled()
  {
    return this.bleManager.q();
  }
  
  public boolean isScanning()
  {
    // Any state other than idle counts as scanning.
    return this.bleManager.r() != BleScanState.STATE_IDLE;
  }
  
  /**
   * Any running scan is stopped first, so only one scan callback is active. It always returns
   * true.
   */
  public boolean startScan(BleCallbacks.ScanCallback paramScanCallback)
  {
    stopScanIfRunning();
    this.bleManager.scan(new BleScanBridge(this, paramScanCallback));
    return true;
  }
  
  public void stopScanIfRunning()
  {
    if (isScanning()) {
      this.bleManager.m();
    }
  }
  
  /**
   * Calls disconnect first so each connect starts from a fresh link.
   */
  public BluetoothGatt connect(BleDevice paramBleDevice, BleCallbacks.ConnectCallback paramConnectCallback)
  {
    disconnect(paramBleDevice);
    return this.bleManager.connect(paramBleDevice, new BleConnectBridge(this, paramConnectCallback));
  }
  
  public void disconnect(BleDevice paramBleDevice)
  {
    if (this.bleManager.i(paramBleDevice)) {
      this.bleManager.j(paramBleDevice);
    }
  }
  
  public void release()
  {
    this.bleManager.t();
  }
  
  public void enableNotify(BleDevice paramBleDevice, BleCallbacks.NotifyCallback paramNotifyCallback)
  {
    // Service and characteristic UUIDs must match SERVICE_UUID and NOTIFY_UUID; writeData uses
    // WRITE_UUID.
    BleManager.getInstance().notify(paramBleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb", new BleNotifyBridge(this, paramNotifyCallback));
  }
  
  public void writeData(BleDevice paramBleDevice, byte[] paramArrayOfByte, BleCallbacks.WriteCallback paramWriteCallback)
  {
    BleManager.getInstance().write(paramBleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", paramArrayOfByte, new BleWriteBridge(this, paramWriteCallback));
  }
  
  void log(String paramString)
  {
    Log.d("BleHelper", paramString);
  }
}
