/*
 * Click listener that opens DeviceAddActivity_ for a result, so the outcome comes back to
 * MainActivity's onActivityResult under REQUEST_ADD_DEVICE.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityAddDeviceClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityAddDeviceClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DeviceAddActivity_.builder(this.activity).startForResult(MainActivity.REQUEST_ADD_DEVICE);
    }
}
