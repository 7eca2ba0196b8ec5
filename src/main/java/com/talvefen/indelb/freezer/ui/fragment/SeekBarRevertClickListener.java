/*
 * Cancel action for the heating switch dialog: it moves the bar to its max end when built with
 * true and to 0 otherwise, sending nothing. The fragment passes its toCooling flag.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;
import android.widget.SeekBar;

class SeekBarRevertClickListener implements View.OnClickListener {
    final FreezerSettingsFragment fragment;
    final SeekBar seekBar;
    final boolean wasHeating;

    SeekBarRevertClickListener(FreezerSettingsFragment fragment, SeekBar seekBar, boolean wasHeating) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.wasHeating = wasHeating;
    }

    @Override
    public void onClick(View v) {
        seekBar.setProgress(wasHeating ? seekBar.getMax() : 0);
    }
}
