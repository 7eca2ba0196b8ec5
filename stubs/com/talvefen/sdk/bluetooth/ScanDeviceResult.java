package com.talvefen.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * SDK stand-in: a Bluetooth device found by a scan; two results are equal when their addresses
 * are.
 */
public class ScanDeviceResult {

    private final BluetoothDevice device;

    public ScanDeviceResult(BluetoothDevice device) {
        this.device = device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScanDeviceResult && getAddress().equals(((ScanDeviceResult) o).getAddress());
    }

    @Override
    public int hashCode() {
        return getAddress().hashCode();
    }

    @Override
    public String toString() {
        return getAddress();
    }
}
