/*
 * Handles the rename dialog's buttons. On the positive button it builds a Device from the socket
 * device, takes the trimmed text as the title and stores it on the activity. It then sends the
 * Device through deviceApi.editDevice and shows the loading indicator.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.bean.Device;

class DeviceControlRenameDialogListener implements DialogInterface.OnClickListener {
    final DeviceControlActivity activity;
    final EditText textInput;

    DeviceControlRenameDialogListener(DeviceControlActivity deviceControlActivity, EditText editText) {
        this.activity = deviceControlActivity;
        this.textInput = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // Any other button returns without sending an edit.
            case DialogInterface.BUTTON_POSITIVE:
                // Built new from socketDevice's id and type instead of reusing socketDevice, so
                // only the title is set on top.
                Device device = new Device(this.activity.socketDevice.getId(), this.activity.socketDevice.getType());
                // Input "  Box " becomes "Box"; deviceTitle changes before the edit request is
                // sent.
                this.activity.deviceTitle = this.textInput.getText().toString().trim();
                device.setTitle(this.activity.deviceTitle);
                this.activity.deviceApi.editDevice(device);
                this.activity.showLoading(this.activity.getString(R.string.app_loading));
                return;
            default:
                return;
        }
    }
}
