/*
 * Listener for the device config screen's left header button; it holds ConfigDeviceActivity_ and
 * calls its onBackClick on every click.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Forwards the click to onBackClick; the clicked view is not passed.
 */
class ConfigDeviceBackClickListener implements View.OnClickListener {
    final ConfigDeviceActivity_ activity;

    ConfigDeviceBackClickListener(ConfigDeviceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
