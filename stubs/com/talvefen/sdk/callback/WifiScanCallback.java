package com.talvefen.sdk.callback;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * SDK stand-in: result of WifiHelper.startScan(WifiScanCallback): the status of the scan request,
 * then all networks found and the smart-socket access points among them.
 */
public interface WifiScanCallback {

    void onScanStatus(int status);

    void onScanResult(List<ScanResult> results, List<ScanResult> apResults);
}
