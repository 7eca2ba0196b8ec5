package com.talvefen.sdk.callback;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * SDK stand-in: result of WifiHelper.startScan(prefix, WifiScanListener): all networks found and
 * the smart-socket access points among them, or the failure.
 */
public interface WifiScanListener {

    void onScanResult(List<ScanResult> wifiList, List<ScanResult> apList);

    void onScanFailed(int errorCode);
}
