package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Routes to the same onViewClick as the other DeviceAdd click listeners, with the clicked view.
 */
class DeviceAddClickListenerTwo implements View.OnClickListener {
    final DeviceAddActivity_ activity;

    DeviceAddClickListenerTwo(DeviceAddActivity_ deviceAddActivity_) {
        this.activity = deviceAddActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
