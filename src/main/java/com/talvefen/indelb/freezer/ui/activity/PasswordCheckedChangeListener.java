/*
 * Bound to one ConfigDeviceActivity_. The listener holds no state, so the check box's current
 * checked value is all that drives the toggle.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.widget.CompoundButton;

/**
 * Shows or hides the Wi-Fi password as the check box changes.
 */
class PasswordCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ConfigDeviceActivity_ activity;

    PasswordCheckedChangeListener(ConfigDeviceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Passes the button as well as the new state, so the activity can tell which check box
        // changed.
        activity.togglePasswordVisible(button, isChecked);
    }
}
