/*
 * Offers two ways to add a device and passes success back to its caller. A commonConfig click
 * opens the Wi-Fi access point list screen. A smartConfig click opens ConfigDeviceActivity_ with
 * config type 2 and this screen's SSID, network id, SSID list and QR code. A RESULT_OK from either
 * screen closes this one with RESULT_OK.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talvefen.indelb.general.R;

public class ConfigDeviceChoiceActivity extends BaseActivity {
    String deviceSsid;
    int currentNetworkId;
    String[] allSsid;
    String qrcodeCode;

    void setDeviceAddTitle() {
        setHeaderTitle(R.string.device_add);
    }

    void onChoiceClick(View view) {
        switch (view.getId()) {
            case R.id.commonConfig:
                ScanWifiAPListActiivty_
                        .builder(this)
                        .startForResult(1);
                break;
            case R.id.smartConfig:
                ConfigDeviceActivity_
                        .builder(this)
                        .setQrcodeCode(qrcodeCode)
                        .setConfigType(2)
                        .setCurrentNetworkId(currentNetworkId)
                        .setDeviceSsid(deviceSsid)
                        .setAllSsid(allSsid)
                        .startForResult(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code keeps this screen open, so the user can choose again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
