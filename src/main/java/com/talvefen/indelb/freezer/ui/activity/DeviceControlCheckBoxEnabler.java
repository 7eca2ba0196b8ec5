/*
 * Runnable that sets the captured checkbox clickable when run. Posting it to a handler or view
 * delays that until its turn in the queue.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.widget.CheckBox;

class DeviceControlCheckBoxEnabler implements Runnable {
    final DeviceControlActivity activity;
    final CheckBox checkBox;

    DeviceControlCheckBoxEnabler(DeviceControlActivity deviceControlActivity, CheckBox checkBox) {
        this.activity = deviceControlActivity;
        this.checkBox = checkBox;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.checkBox.setClickable(true);
    }
}
