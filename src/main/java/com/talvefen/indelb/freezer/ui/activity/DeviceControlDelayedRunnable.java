package com.talvefen.indelb.freezer.ui.activity;

/**
 * Fixes the gauge power at construction, so a later run applies that value and not a newer one.
 */
class DeviceControlDelayedRunnable implements Runnable {
    final DeviceControlActivity_ activity;
    final int power;

    DeviceControlDelayedRunnable(DeviceControlActivity_ activity, int power) {
        this.activity = activity;
        this.power = power;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.setGaugePower(this.power);
    }
}
