/*
 * Listener for the device config screen's right header view; it holds ConfigDeviceActivity_ and
 * forwards each click, with its view, to onConfirmClick.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Passes the clicked header view to onConfirmClick.
 */
class ConfigDeviceRightClickListener implements View.OnClickListener {
    final ConfigDeviceActivity_ activity;

    ConfigDeviceRightClickListener(ConfigDeviceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onConfirmClick(view);
    }
}
