/*
 * Confirm action for the low-gear dialog: it marks low as selected on the gear bar and sends the
 * low-gear command. sendCommand may still refuse when the device is off or within a second of the
 * last send.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

import com.talvefen.indelb.general.R;

class GearLowClickListener implements View.OnClickListener {
    final FreezerSettingsFragment fragment;

    GearLowClickListener(FreezerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The bar shows low even if the command is refused; the next refreshUi re-syncs it.
        fragment.gearSeekBar.setProgress(0);
        fragment.gearLowLabel.setTextColor(fragment.getResources().getColor(R.color.red));
        fragment.gearMidLabel.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
        fragment.gearHighLabel.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
        fragment.sendCommand("/S04/1/001\n");
    }
}
