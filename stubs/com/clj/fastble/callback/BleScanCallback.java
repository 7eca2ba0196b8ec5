package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Replacement for FastBle (not served by any registry): scan events, on the main thread.
 * c(BleDevice) comes once for each device that passes the scan rule.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void c(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
