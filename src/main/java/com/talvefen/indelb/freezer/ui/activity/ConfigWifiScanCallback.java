package com.talvefen.indelb.freezer.ui.activity;

import android.net.wifi.ScanResult;

import com.talvefen.sdk.callback.WifiScanCallback;

import java.util.List;

class ConfigWifiScanCallback implements WifiScanCallback {
    final ConfigDeviceActivity activity;

    ConfigWifiScanCallback(ConfigDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanStatus(int status) {
    }

    /**
     * The scan status is ignored, and otherResults is never read.
     */
    @Override
    public void onScanResult(List<ScanResult> results, List<ScanResult> otherResults) {
        //the entered SSID first, then the scanned ones
        String[] ssids = new String[results.size() + 1];
        // One slot more than the scan found, so the entered text fits even when the scan is empty.
        ssids[0] = this.activity.ssidEdit.getText().toString();

        for (int i = 0; i < results.size(); ++i) {
            ssids[i + 1] = results.get(i).SSID;
        }

        this.activity.allSsids = ssids;
        this.activity.showSsidSpinner();
    }
}
