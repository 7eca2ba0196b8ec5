/*
 * Passes device callbacks to FreezerSettingsFragment. Status text is parsed into a DeviceFreezer,
 * which replaces the fragment's freezer and triggers refreshUi. A type report updates deviceType
 * and the mode controls. Device info reports are ignored.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import com.talvefen.indelb.freezer.bean.DeviceFreezer;
import com.talvefen.indelb.freezer.listener.DeviceEventCallback;
import com.talvefen.indelb.freezer.util.DeviceType;

class DeviceEventListener implements DeviceEventCallback {
    final FreezerSettingsFragment fragment;

    DeviceEventListener(FreezerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatus(String res) {
        DeviceFreezer freezer = DeviceFreezer.parse(res);
        // A null parse result leaves the previous status and the screen unchanged.
        if (freezer != null) {
            fragment.freezer = freezer;
            fragment.refreshUi();
        }
    }

    @Override
    public void onDeviceInfo(String deviceName, String mac, String deviceType) {
    }

    @Override
    public void onDeviceType(String deviceType, int mode) {
        // deviceType must be set first, because updateMode and its hasDualTemp call read this
        // field rather than the raw string.
        fragment.deviceType = DeviceType.getType(deviceType);
        fragment.updateMode(deviceType, mode);
    }
}
