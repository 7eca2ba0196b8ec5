/*
 * Dialog button listener that, whichever button was pressed, ends the device configuration and
 * then opens the system wireless settings screen.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WirelessSettingsDialogListener implements DialogInterface.OnClickListener {
    final ConfigDeviceActivity activity;

    WirelessSettingsDialogListener(ConfigDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        activity.finishConfig();
        activity.startActivity(intent);
    }
}
