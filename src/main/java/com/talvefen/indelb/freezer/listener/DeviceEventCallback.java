/*
 * Three callbacks for tab fragments: a device's name, address and type, a device type with its box
 * position, and a status string.
 */
package com.talvefen.indelb.freezer.listener;

/**
 * Device events IndexActivity passes to its tab fragments.
 */
public interface DeviceEventCallback {
    void onDeviceInfo(String deviceName, String deviceAddress, String deviceType);

    void onDeviceType(String deviceType, int boxPosition);

    /**
     * @param status the fourth "/" field of a full S00 status
     */
    void onStatus(String status);
}
