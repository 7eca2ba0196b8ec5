/*
 * Dialog button listener that ends the device configuration through finishConfig, whichever button
 * was pressed.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;

class ConfigDeviceDialogListener implements DialogInterface.OnClickListener {
    final ConfigDeviceActivity activity;

    ConfigDeviceDialogListener(ConfigDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finishConfig();
    }
}
