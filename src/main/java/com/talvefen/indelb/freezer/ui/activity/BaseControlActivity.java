/*
 * Base for device control screens. onCreate sets up the saved-device manager, registers this
 * screen with the device and timer agents and with the SDK client's control callbacks, and binds
 * PushService when a device was passed in. onDestroy undoes each of these. Agent results arrive in
 * OnFetchDataSuccess/Failed and results of sent commands in onControlSuccess/Failed, which are
 * empty here for subclasses to override.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;

import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.freezer.database.DeviceInfoManager;
import com.talvefen.sdk.api.v2.agent.DataAgent;
import com.talvefen.sdk.api.v2.agent.DeviceAgent;
import com.talvefen.sdk.callback.ControlCallback;
import com.talvefen.sdk.core.client.impl.SdkClient;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.service.IControlCallback;
import com.talvefen.sdk.service.IControlService;
import com.talvefen.sdk.service.PushService;

/**
 * Base of the device screens: the device passed in (socketDevice), the saved devices (deviceDao),
 * the control service callbacks, and initDevice, which the generated subclasses call after
 * initBaseViews.
 */
public class BaseControlActivity extends BaseActivity implements ControlCallback {

    SocketDevice socketDevice;

    DeviceInfoManager deviceDao;

    IControlService controlService;

    /**
     * Evaluated per instance, so it holds the runtime subclass's simple name, not
     * BaseControlActivity.
     */
    String callbackTag = getClass().getSimpleName();

    IControlCallback controlCallback = new ControlCallbackStub(this);

    ServiceConnection controlConnection = new ControlServiceConnection(this);

    DeviceAgent deviceApi;

    DataAgent timerApi;

    SdkClient deviceControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceDao = DeviceInfoManager.getInstance(this);
        deviceApi = new DeviceAgent(this);
        deviceApi.registerAPIListener(this);
        timerApi = new DataAgent(this);
        timerApi.registerAPIListener(this);
        deviceControl = SdkClient.getInstance(this);
        deviceControl.registerControlCallback(this);
        // A screen of one device hears its messages through the control service.
        if (socketDevice != null) {
            // socketDevice has to be set before super.onCreate reaches this line, or no service is
            // bound.
            bindService(new Intent(this, PushService.class), controlConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onDestroy() {
        deviceApi.unRegisterAPIListener(this);
        timerApi.unRegisterAPIListener(this);
        deviceControl.unregisterControlCallback(this);
        // Mirrors the bind check, so unbinding happens exactly when onCreate bound the service, as
        // long as socketDevice stays null or non-null throughout.
        if (socketDevice != null) {
            unbindService(controlConnection);
        }
        super.onDestroy();
    }

    /**
     * Empty hook that the generated subclasses call after initBaseViews, once views and
     * socketDevice are in place.
     */
    void initDevice() {
    }

    public void showPopupMenu(View view) {
    }

    public void onSwitchChanged() {
    }

    public void onHardwareCmd(HardwareCmd cmd) {
    }

    @Override
    public void onControlSuccess(int optionCode, int protocol, String data) {
    }

    @Override
    public void onControlFailed(int optionCode, int protocol, String data) {
    }
}
