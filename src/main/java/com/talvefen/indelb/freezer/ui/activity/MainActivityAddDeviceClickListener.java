package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityAddDeviceClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityAddDeviceClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Request code 2 must match what MainActivity checks when the add-device screen returns.
        DeviceAddActivity_.builder(this.activity).startForResult(2);
    }
}
