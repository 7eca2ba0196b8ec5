/*
 * Click listener that forwards each click on its view to the DeviceControlActivity_'s onBackClick;
 * the clicked view is not passed on.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class DeviceControlBackClickListener implements View.OnClickListener {
    final DeviceControlActivity_ activity;

    DeviceControlBackClickListener(DeviceControlActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
