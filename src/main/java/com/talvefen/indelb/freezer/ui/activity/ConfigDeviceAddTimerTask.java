/*
 * Timer task that drives device registration. Each run advances the activity's shared waitSeconds
 * counter, updates the progress bar, and sends another add request built from the device id, token
 * and QR code product id. Once the counter passes maxWaitSeconds, it posts msgAddFailed instead.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.talvefen.sdk.api.v2.bean.Device;

import java.util.TimerTask;

class ConfigDeviceAddTimerTask extends TimerTask {
    final ConfigDeviceActivity activity;

    ConfigDeviceAddTimerTask(ConfigDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Counts runs; on the 121st run it sends msgAddFailed to report failure and end config.
        activity.waitSeconds++;
        //timeout
        if (activity.waitSeconds > ConfigDeviceActivity.maxWaitSeconds) {
            // Posting to the handler moves the toast and teardown from the timer thread onto the
            // handler's thread.
            activity.handler.sendEmptyMessage(ConfigDeviceActivity.msgAddFailed);
            return;
        }

        activity.progressBar.updateProgress(activity.waitSeconds);
        Device device = new Device(activity.deviceId, activity.deviceToken);
        device.setProduct_id(activity.qrcodeCode);
        activity.deviceAgent.addDevice(device);
    }
}
