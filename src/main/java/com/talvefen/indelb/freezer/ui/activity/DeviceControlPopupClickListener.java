/*
 * Click listener that hands the clicked view to the DeviceControlActivity_'s showPopupMenu, which
 * gets the view the popup is shown for.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class DeviceControlPopupClickListener implements View.OnClickListener {
    final DeviceControlActivity_ activity;

    DeviceControlPopupClickListener(DeviceControlActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.showPopupMenu(view);
    }
}
