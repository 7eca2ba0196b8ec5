/*
 * Click listener that forwards each click to the DeviceAddActivity_'s onConfirmClick, passing the
 * clicked view through unchanged as the argument.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class DeviceAddConfirmClickListener implements View.OnClickListener {
    final DeviceAddActivity_ activity;

    DeviceAddConfirmClickListener(DeviceAddActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
