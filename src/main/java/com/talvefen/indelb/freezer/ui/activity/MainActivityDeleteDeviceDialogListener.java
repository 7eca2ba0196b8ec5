/*
 * Dialog button listener that deletes the device at a fixed list position by its address, then
 * refreshes MainActivity's device list.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;

class MainActivityDeleteDeviceDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final int position;

    MainActivityDeleteDeviceDialogListener(MainActivity mainActivity, int position) {
        this.activity = mainActivity;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        // position indexes deviceList as it is at click time, not as it was when the listener was
        // built.
        this.activity.deviceDao.deleteDevice(this.activity.deviceList.get(this.position).getDeviceAddress());
        this.activity.refreshDevices();
    }
}
