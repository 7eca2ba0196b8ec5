/*
 * Listener that holds ConfigDeviceActivity_ and calls submitConfig on every click, whichever view
 * it is attached to.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Starts the configuration with what was entered; the view is not passed.
 */
class ConfigStartClickListener implements View.OnClickListener {
    final ConfigDeviceActivity_ activity;

    ConfigStartClickListener(ConfigDeviceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitConfig();
    }
}
