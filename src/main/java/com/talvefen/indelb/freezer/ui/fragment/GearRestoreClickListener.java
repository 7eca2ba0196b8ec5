/*
 * Cancel action for the low-gear dialog: it undoes the user's drag without sending anything, by
 * moving the gear bar back to the gear that the last refreshUi cached in fragment.batteryGear.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

import com.talvefen.indelb.general.R;

class GearRestoreClickListener implements View.OnClickListener {
    final FreezerSettingsFragment fragment;

    GearRestoreClickListener(FreezerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Follows refreshUi's mapping: 1 is progress 0 with the low label red, 2 is 50 with the
        // mid label red, and any other value is 100 with the high label red. Reading the cached
        // value instead of the bar matters because the bar still holds the dragged position.
        if (fragment.batteryGear == 1) {
            fragment.gearSeekBar.setProgress(0);
            fragment.gearLowLabel.setTextColor(fragment.getResources().getColor(R.color.red));
            fragment.gearMidLabel.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
            fragment.gearHighLabel.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
        } else if (fragment.batteryGear == 2) {
            fragment.gearSeekBar.setProgress(50);
            fragment.gearLowLabel.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
            fragment.gearMidLabel.setTextColor(fragment.getResources().getColor(R.color.red));
            fragment.gearHighLabel.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
        } else {
            fragment.gearSeekBar.setProgress(100);
            fragment.gearLowLabel.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
            fragment.gearMidLabel.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
            fragment.gearHighLabel.setTextColor(fragment.getResources().getColor(R.color.red));
        }
    }
}
