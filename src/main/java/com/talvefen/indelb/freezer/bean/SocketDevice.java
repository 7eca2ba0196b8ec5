/*
 * Adds to the SDK Device a BluetoothDevice reference, which stays null until setBluetoothDevice is
 * called.
 */
package com.talvefen.indelb.freezer.bean;

import android.bluetooth.BluetoothDevice;

import com.talvefen.sdk.api.v2.bean.Device;

public class SocketDevice extends Device {

    //蓝牙设备
    private BluetoothDevice bluetoothDevice = null;
    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }
}
