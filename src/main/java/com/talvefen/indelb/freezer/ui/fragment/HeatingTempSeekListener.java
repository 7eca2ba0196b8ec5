/*
 * Forwards every progress change of the heating temperature bar, with its fromUser flag, to
 * SettingFragment.showHeatingTemp, and the end of a drag to onSeekBarStop; the drag start is
 * ignored.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.widget.SeekBar;

class HeatingTempSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SettingFragment owner;

    HeatingTempSeekListener(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar_, int progress_, boolean fromUser_) {
        owner.showHeatingTemp(seekBar_, progress_, fromUser_);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar_) {
        owner.onSeekBarStop(seekBar_);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar_) {
    }
}
