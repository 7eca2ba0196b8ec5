/*
 * Runnable that parses a raw message into a HardwareCmd. It passes the command to onHardwareCmd
 * only if parsing succeeded and the device id equals the activity's socket device id; any other
 * message is dropped.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.talvefen.sdk.hardware.HardwareCmd;

class HardwareCommandRunnable implements Runnable {
    final BaseControlActivity activity;
    final String message;

    HardwareCommandRunnable(BaseControlActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        HardwareCmd cmd = HardwareCmd.parse(this.message);
        if (cmd != null && cmd.deviceId.equals(this.activity.socketDevice.getId())) {
            this.activity.onHardwareCmd(cmd);
        }

    }
}
