/*
 * Click listener that forwards each click on its view to the DeviceAddActivity_'s onBackClick,
 * without passing the clicked view.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class DeviceAddBackClickListener implements View.OnClickListener {
    final DeviceAddActivity_ activity;

    DeviceAddBackClickListener(DeviceAddActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
