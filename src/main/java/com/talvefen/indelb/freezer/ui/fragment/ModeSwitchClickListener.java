/*
 * Confirm action for the cooling/heating switch dialog: it sends S09 with the chosen unit
 * zero-padded, e.g. 2 becomes "/S09/1/002\n".
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

class ModeSwitchClickListener implements View.OnClickListener {
    final FreezerSettingsFragment fragment;
    final int newUnit;

    ModeSwitchClickListener(FreezerSettingsFragment fragment, int newUnit) {
        this.fragment = fragment;
        this.newUnit = newUnit;
    }

    @Override
    public void onClick(View v) {
        fragment.sendCommand(String.format("/S09/1/%03d\n", newUnit));
    }
}
