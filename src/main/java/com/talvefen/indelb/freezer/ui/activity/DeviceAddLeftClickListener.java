/*
 * Holds one DeviceAddActivity_ from construction and keeps no other state, so one instance could
 * be set on any number of views.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Hands the clicked view to the activity's shared onViewClick, so it gets the real source view.
 */
class DeviceAddLeftClickListener implements View.OnClickListener {
    final DeviceAddActivity_ activity;

    DeviceAddLeftClickListener(DeviceAddActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
