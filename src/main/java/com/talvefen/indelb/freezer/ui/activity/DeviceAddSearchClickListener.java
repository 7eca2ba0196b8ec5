/*
 * A stateless adapter from a View click to a method on the DeviceAddActivity_ it was built with.
 * The target is fixed for the listener's life.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Also routes to the shared onViewClick, so the view argument is what separates this source.
 */
class DeviceAddSearchClickListener implements View.OnClickListener {
    final DeviceAddActivity_ activity;

    DeviceAddSearchClickListener(DeviceAddActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
