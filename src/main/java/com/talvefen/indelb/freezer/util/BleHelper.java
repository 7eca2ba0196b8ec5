/*
 * Wraps the FastBle BleManager for one kind of peripheral. init sets the connect timeout and a
 * scan rule. startScan, connect, enableNotify and writeData wrap the caller's BleCallbacks
 * listener in a bridge that logs through log before forwarding. Static helpers check or request
 * runtime permissions, location providers and Bluetooth enablement. Call init with the Application
 * before scanning, since the scan filter and scan timeout are set only there, and connect runs
 * disconnect for the same device before connecting.
 */
package com.talvefen.indelb.freezer.util;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
  /**
   * SERVICE_UUID filters scans in init, and it is also the service used for both notify and write.
   */
  public static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
  public static final String NOTIFY_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";
  public static final String WRITE_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
  
  private BleHelper() {}
  
  private static class SingletonHolder
  {
    /**
     * Built once, when getInstance first touches this holder class, so no BleHelper exists before
     * then.
     */
    private static final BleHelper INSTANCE = new BleHelper();
    
    private SingletonHolder() {}
  }
  
  public static BleHelper getInstance()
  {
    return SingletonHolder.INSTANCE;
  }
  
  public void init(Application application)
  {
    bleManager.init(application);
    
    // The connect timeout is 30000 ms, that is 30 s.
    bleManager.enableLog(true).setConnectOverTime(30000L).b(10000);
    
    // Scans are filtered to SERVICE_UUID and DEVICE_NAME and time out after 10000 ms, that is 10
    // s.
    BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().setServiceUuids(new UUID[] { UUID.fromString(SERVICE_UUID) }).setDeviceName(false, DEVICE_NAME).setScanTimeOut(10000L).build();
    
    bleManager.initScanRule(scanRuleConfig);
  }
  
  /**
   * Returns true only when everything is already granted. Otherwise it requests just the missing
   * permissions and returns false, and the outcome arrives in onRequestPermissionsResult under
   * requestCode. API 31+ adds the Bluetooth runtime permissions.
   */
  public static boolean requestBlePermissions(Activity activity, int requestCode)
  {
    String[] permissions;
    // API 31 and above need the Bluetooth scan and connect runtime permissions on top of location,
    // so the list grows from two entries to five.
    if (Build.VERSION.SDK_INT >= 31) {
      permissions = new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADMIN" };
    } else {
      permissions = new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };
    }
    List<String> missing = new ArrayList<>();
    int j = permissions.length;
    for (int i = 0; i < j; i++)
    {
      String permission = permissions[i];
      // Anything but granted (denied, or never asked) is requested.
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    if (!missing.isEmpty())
    {
      // Only the missing entries are asked for. For example, on API 31 with location already
      // granted, only the three Bluetooth entries go into the request.
      ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
      return false;
    }
    return true;
  }
  
  public static boolean isLocationEnabled(Context context)
  {
    // This is null when the location service is unavailable, and in that case false is returned.
    LocationManager locationManager = (LocationManager)context.getSystemService("location");
    
    System.out.println("===============locationManager:" + locationManager);
    if (locationManager != null) {
      boolean gpsEnabled = locationManager.isProviderEnabled("gps");
      boolean networkEnabled = locationManager.isProviderEnabled("network");
      // Either provider is enough, so GPS off with network on still counts as enabled.
      return (gpsEnabled) || (networkEnabled);
    }
    return false;
  }
  
  /**
   * Sends a broadcast straight to the system settings widget provider with data "custom:3". A
   * cancelled PendingIntent is only printed, not rethrown.
   */
  public static void openSettingsWidget(Context context)
  {
    Intent intent = new Intent();
    intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
    intent.addCategory("android.intent.category.ALTERNATIVE");
    intent.setData(Uri.parse("custom:3"));
    try
    {
      PendingIntent.getBroadcast(context, 0, intent, 0).send();
    }
    catch (PendingIntent.CanceledException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Only reports and never requests. It checks coarse location, which requestBlePermissions asks
   * for together with fine location.
   */
  public static boolean checkBlePermissions(Activity activity)
  {
    String[] permissions;
    if (Build.VERSION.SDK_INT >= 31) {
      // Both lists match requestBlePermissions minus fine location, so below API 31 the result
      // depends on coarse location alone.
      permissions = new String[] { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADMIN" };
    } else {
      permissions = new String[] { "android.permission.ACCESS_COARSE_LOCATION" };
    }
    List<String> missing = new ArrayList<>();
    int j = permissions.length;
    for (int i = 0; i < j; i++)
    {
      String permission = permissions[i];
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    return missing.isEmpty();
  }
  
  public BleDevice getBleDevice(String address)
  {
    // Builds a fresh BleDevice for the address on each call, and nothing is cached.
    return new BleDevice(bleManager.d().getRemoteDevice(address));
  }
  
  public static void requestEnableBluetooth(Activity activity, int requestCode)
  {
    // The user's answer arrives in onActivityResult under requestCode.
    activity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), requestCode);
  }
  
  public void stopScan()
  {
    bleManager.o();
  }
  
  public void disableBluetooth()
  {
    bleManager.p();
  }
  
  public boolean isBluetoothEnabled()
  {
    return bleManager.q();
  }
  
  public boolean isScanning()
  {
    // Any state other than STATE_IDLE counts as scanning.
    return bleManager.r() != BleScanState.STATE_IDLE;
  }
  
  public boolean startScan(BleCallbacks.ScanCallback callback)
  {
    stopScanIfRunning();
    bleManager.scan(new BleScanBridge(this, callback));
    // Returns true whatever happens. Whether the scan really started is reported later through
    // onScanStarted(success).
    return true;
  }
  
  public void stopScanIfRunning()
  {
    if (isScanning()) {
      bleManager.m();
    }
  }
  
  public BluetoothGatt connect(BleDevice bleDevice, BleCallbacks.ConnectCallback callback)
  {
    // disconnect runs for the same device before the new connect, and a new bridge wraps callback
    // for this attempt.
    disconnect(bleDevice);
    return bleManager.connect(bleDevice, new BleConnectBridge(this, callback));
  }
  
  public void disconnect(BleDevice bleDevice)
  {
    if (bleManager.i(bleDevice)) {
      bleManager.j(bleDevice);
    }
  }
  
  public void release()
  {
    bleManager.t();
  }
  
  public void enableNotify(BleDevice bleDevice, BleCallbacks.NotifyCallback callback)
  {
    // Notifications come on the NOTIFY_UUID characteristic of the service; writeData writes to
    // WRITE_UUID.
    BleManager.getInstance().notify(bleDevice, SERVICE_UUID, NOTIFY_UUID, new BleNotifyBridge(this, callback));
  }
  
  public void writeData(BleDevice bleDevice, byte[] data, BleCallbacks.WriteCallback callback)
  {
    BleManager.getInstance().write(bleDevice, SERVICE_UUID, WRITE_UUID, data, new BleWriteBridge(this, callback));
  }
  
  /**
   * The bridge classes call this to log every event under TAG at debug level.
   */
  void log(String message)
  {
    Log.d(TAG, message);
  }
}
