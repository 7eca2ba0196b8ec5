/*
 * Turns AdapterView selection events into calls on the ConfigDeviceActivity_ given at
 * construction. The first argument says whether anything is selected.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the picked position to selectSsid with true; with nothing picked, false and -1.
 */
class SsidItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ConfigDeviceActivity_ activity;

    SsidItemSelectedListener(ConfigDeviceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is passed on. The row view and its id are ignored.
        activity.selectSsid(true, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // -1 never matches a real position, so it marks the no-selection case.
        activity.selectSsid(false, -1);
    }
}
