/*
 * Receives device events for DeviceControlFragment and writes into its fields. Device info sets
 * deviceKey and the model type, each status string is parsed into the fragment's device and
 * redrawn, and type reports switch the layout.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

import com.talvefen.indelb.freezer.bean.DeviceFreezer;
import com.talvefen.indelb.freezer.listener.DeviceEventCallback;
import com.talvefen.sdk.util.AndroidUtil;

class DeviceControlListener implements DeviceEventCallback {
    final DeviceControlFragment owner;

    DeviceControlListener(DeviceControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDeviceInfo(String deviceName, String mac, String type) {
        // For AA:BB:CC:DD:EE:FF the key is the id prefix followed by AABBCCDDEEFF.
        owner.deviceKey = AndroidUtil.getIdPrefix(owner.getActivity()) + mac.replace(":", "");
        owner.applyDeviceType(type);
    }

    @Override
    public void onStatus(String infoStr) {
        owner.device = DeviceFreezer.parse(infoStr);
        if (owner.device != null) {
            int visibility = owner.device.deviceRoomType == 1 ? View.GONE : View.VISIBLE;
            owner.rightTempLayout.setVisibility(visibility);
            owner.leftLabelTv.setVisibility(visibility);
        }
        // Runs even when parsing gave null; refreshUi's catch then stops the redraw.
        owner.refreshUi();
    }

    @Override
    public void onDeviceType(String deviceType, int boxPosition) {
        // boxPosition is ignored here.
        owner.applyDeviceType(deviceType);
    }
}
