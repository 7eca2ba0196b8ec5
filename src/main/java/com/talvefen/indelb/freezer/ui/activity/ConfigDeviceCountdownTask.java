package com.talvefen.indelb.freezer.ui.activity;

import java.util.TimerTask;

class ConfigDeviceCountdownTask extends TimerTask {
    final ConfigDeviceActivity activity;

    ConfigDeviceCountdownTask(ConfigDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only advances progress; on the 121st run it sends 103 for the handler to end config.
        activity.waitSeconds++;
        if (activity.waitSeconds > 120) {
            activity.handler.sendEmptyMessage(103);
            return;
        }

        activity.progressBar.updateProgress(activity.waitSeconds);
    }
}
