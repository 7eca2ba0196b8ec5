/*
 * Dialog button listener that finishes the DeviceControlActivity on any button it is attached to,
 * because both the dialog and the button index are ignored.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;

class DeviceControlCancelDialogListener implements DialogInterface.OnClickListener {
    final DeviceControlActivity activity;

    DeviceControlCancelDialogListener(DeviceControlActivity deviceControlActivity) {
        this.activity = deviceControlActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
