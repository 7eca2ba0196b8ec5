/*
 * Holds three string constants: a device tag and keys for a broadcast's action and data entries.
 */
package com.talvefen.indelb.freezer.constant;

public class BluetoothBroadcastKeys {
    public static final String BLUETOOTH_DEVICE_TAG = "DEVICE_BLUETOOTH";

    public static final String BROADCAST_ACTION_KEY = "broadcast_action";
    public static final String BROADCAST_DATA_KEY = "broadcast_data";
}
