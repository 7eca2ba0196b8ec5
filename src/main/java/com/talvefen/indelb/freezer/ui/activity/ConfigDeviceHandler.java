/*
 * Handler that turns the message codes posted for ConfigDeviceActivity into setup steps. A good
 * result starts polling. Both failure codes end configuration; msgAddFailed always shows its
 * toast, while msgFailed may skip its own. A switch message checks the joined SSID, and a reset
 * restarts the wait timer.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.talvefen.indelb.general.R;

class ConfigDeviceHandler extends Handler {
    final ConfigDeviceActivity activity;

    ConfigDeviceHandler(ConfigDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes not listed here are ignored.
        switch (message.what) {
            case ConfigDeviceActivity.msgResultOk:
                activity.startPollTimer();
                break;
            case ConfigDeviceActivity.msgAddFailed:
                activity.showToast(R.string.device_add_fail);
                activity.finishConfig();
                break;
            case ConfigDeviceActivity.msgFailed:
                // The failure toast is skipped only when a device id is set and the activity is
                // marked finished. finishConfig runs in every case.
                if (activity.deviceId == null || !activity.finished) {
                    activity.showToast(R.string.device_config_fail);
                }

                activity.finishConfig();
                break;
            case ConfigDeviceActivity.msgSwitch:
                // msgSwitch needs a String SSID in obj.
                String ssid = (String) message.obj;
                activity.verifyConnectedSsid(ssid);
                break;
            case ConfigDeviceActivity.msgReset:
                activity.startWaitTimer();
        }

    }
}
