/*
 * Click listener that passes the clicked view to the DeviceControlActivity_'s single-argument
 * mCurrentSwitch, so one listener can serve several switch views.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class DeviceControlSwitchClickListener implements View.OnClickListener {
    final DeviceControlActivity_ activity;

    DeviceControlSwitchClickListener(DeviceControlActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.mCurrentSwitch(view);
    }
}
