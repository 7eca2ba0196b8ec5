package com.talvefen.sdk.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.talvefen.sdk.callback.WifiScanCallback;
import com.talvefen.sdk.callback.WifiScanListener;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK stand-in: Wi-Fi scans through WifiManager. A scan reports every network found and, apart,
 * the access points of smart sockets waiting to be set up (SSIDs starting with the prefix given,
 * or AP_PREFIX).
 */
public class WifiHelper {

    public static final String AP_PREFIX = "SmartSocket";

    private static WifiHelper instance;

    private final Context context;
    private final WifiManager wifiManager;

    private WifiHelper(Context context) {
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WifiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WifiHelper(context);
        }
        return instance;
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    public void startScan(final WifiScanCallback callback) {
        boolean started = scan(AP_PREFIX, new Results() {
            @Override
            public void onResults(List<ScanResult> all, List<ScanResult> aps) {
                callback.onScanResult(all, aps);
            }
        });
        callback.onScanStatus(started ? 0 : -1);
    }

    public void startScan(String apPrefix, final WifiScanListener listener) {
        boolean started = scan(apPrefix == null ? AP_PREFIX : apPrefix, new Results() {
            @Override
            public void onResults(List<ScanResult> all, List<ScanResult> aps) {
                listener.onScanResult(all, aps);
            }
        });
        if (!started) {
            listener.onScanFailed(-1);
        }
    }

    private interface Results {
        void onResults(List<ScanResult> all, List<ScanResult> aps);
    }

    /**
     * Asks WifiManager for a scan; the results are read when it broadcasts that they are there.
     */
    private boolean scan(final String apPrefix, final Results results) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                context.unregisterReceiver(this);
                List<ScanResult> all = wifiManager.getScanResults();
                List<ScanResult> aps = new ArrayList<>();
                for (ScanResult result : all) {
                    if (result.SSID != null && result.SSID.startsWith(apPrefix)) {
                        aps.add(result);
                    }
                }
                results.onResults(all, aps);
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        if (!wifiManager.startScan()) {
            context.unregisterReceiver(receiver);
            return false;
        }
        return true;
    }
}
