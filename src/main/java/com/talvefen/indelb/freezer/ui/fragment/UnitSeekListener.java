/*
 * Forwards only the end of a drag on the unit seek bar to SettingFragment.onSeekBarStop; progress
 * changes and the drag start are ignored, so intermediate positions are not reported.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.widget.SeekBar;

class UnitSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SettingFragment owner;

    UnitSeekListener(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar_) {
        owner.onSeekBarStop(seekBar_);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar_, int progress_, boolean fromUser_) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar_) {
    }
}
