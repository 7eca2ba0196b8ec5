package com.talvefen.indelb.freezer.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.freezer.database.DeviceInfoManager;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.service.IControlCallback;
import com.talvefen.sdk.service.IControlService;

/**
 * Base of the device screens: the device passed in (socketDevice), the saved devices (deviceDao),
 * the control service callbacks, and initDevice, which the generated subclasses call after
 * initBaseViews.
 */
public class BaseControlActivity extends BaseActivity {

    SocketDevice socketDevice;

    DeviceInfoManager deviceDao;

    IControlService controlService;

    String callbackTag;

    IControlCallback controlCallback = new ControlCallbackStub(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceDao = DeviceInfoManager.getInstance(this);
    }

    void initDevice() {
    }

    public void showPopupMenu(View view) {
    }

    public void onSwitchChanged() {
    }

    public void onHardwareCmd(HardwareCmd cmd) {
    }

    public void onControlSuccess(int optionCode, int protocol, String data) {
    }

    public void onControlFailed(int optionCode, int protocol, String data) {
    }
}
