/*
 * Settings screen with two switches for music and vibration, loaded from SettingsPrefs and saved
 * back whenever a switch flips.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.talvefen.indelb.freezer.ui.widget.SwitchItemView;
import com.talvefen.indelb.freezer.util.SettingsPrefs;
import com.talvefen.indelb.general.R;

public class PreferenceActivity extends BaseActivity implements SwitchItemView.OnSwitchChangedListener {

    SwitchItemView musicSwitch;

    SwitchItemView vibrationSwitch;

    void initSettings() {
        setHeaderTitle(R.string.user_setting_more);
        musicSwitch.setChecked(SettingsPrefs.isMusicOn(this));
        vibrationSwitch.setChecked(SettingsPrefs.isVibrationOn(this));
        // Listeners are attached only after the stored state is applied, so the initial setChecked
        // calls never reach onSwitchChanged through this activity.
        musicSwitch.setOnSwitchChangedListener(this);
        vibrationSwitch.setOnSwitchChangedListener(this);

        setTitle(R.string.user_setting_more);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        musicSwitch.release();
        vibrationSwitch.release();
    }

    @Override
    public void onSwitchChanged(SwitchItemView siv, boolean isOn) {
        // Dispatches on the view id; ids other than the two switches are ignored.
        switch (siv.getId()) {
            case R.id.switchMusic:
                SettingsPrefs.setMusicOn(this, isOn);
                break;
            case R.id.switchVibration:
                SettingsPrefs.setVibrationOn(this, isOn);
                break;
        }
    }
}
