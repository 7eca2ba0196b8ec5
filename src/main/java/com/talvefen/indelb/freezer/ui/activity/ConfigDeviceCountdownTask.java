package com.talvefen.indelb.freezer.ui.activity;

import java.util.TimerTask;

class ConfigDeviceCountdownTask extends TimerTask {
    final ConfigDeviceActivity activity;

    ConfigDeviceCountdownTask(ConfigDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only advances progress; on the 121st run it sends msgFailed so the handler ends config.
        activity.waitSeconds++;
        if (activity.waitSeconds > ConfigDeviceActivity.maxWaitSeconds) {
            activity.handler.sendEmptyMessage(ConfigDeviceActivity.msgFailed);
            return;
        }

        activity.progressBar.updateProgress(activity.waitSeconds);
    }
}
