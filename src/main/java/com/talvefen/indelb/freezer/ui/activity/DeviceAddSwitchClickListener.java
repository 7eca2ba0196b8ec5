/*
 * Keeps only the final DeviceAddActivity_ reference given at construction, so every click it
 * receives reaches that one activity instance.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Routes to the same onViewClick as the other DeviceAdd click listeners, with the clicked view.
 */
class DeviceAddSwitchClickListener implements View.OnClickListener {
    final DeviceAddActivity_ activity;

    DeviceAddSwitchClickListener(DeviceAddActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
