package com.talvefen.indelb.freezer.ui.activity;

/**
 * Fixes the gauge position at construction, so a later run applies that value and not a newer one.
 */
class DeviceControlDelayedRunnable implements Runnable {
    final DeviceControlActivity_ activity;
    final int position;

    DeviceControlDelayedRunnable(DeviceControlActivity_ deviceControlActivity_, int position) {
        this.activity = deviceControlActivity_;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.setGaugePower(this.position);
    }
}
