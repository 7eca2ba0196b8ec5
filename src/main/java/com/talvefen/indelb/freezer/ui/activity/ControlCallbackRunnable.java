/*
 * Runnable posted to the UI thread by the control callback. It parses the raw message into a
 * HardwareCmd and hands it to the activity. It does so only when parsing gives a command whose
 * device id equals the activity's socket device id.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.talvefen.sdk.hardware.HardwareCmd;

class ControlCallbackRunnable implements Runnable {
    final ControlCallbackStub callback;
    final String message;

    ControlCallbackRunnable(ControlCallbackStub callbackStub, String message) {
        this.callback = callbackStub;
        this.message = message;
    }

    @Override
    public void run() {
        HardwareCmd cmd = HardwareCmd.parse(this.message);
        if (cmd != null && cmd.deviceId.equals(callback.activity.socketDevice.getId())) {
            callback.activity.onHardwareCmd(cmd);
        }

    }
}
