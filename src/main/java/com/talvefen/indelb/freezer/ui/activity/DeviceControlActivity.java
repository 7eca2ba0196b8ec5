/*
 * Shows one socket device's switch state and power, and opens its rename dialog and related
 * screens. initDevice sets the header and more button and requests the device status; the reply
 * arrives in OnFetchDataSuccess and fills networkStatus, while live reports reach onHardwareCmd
 * and update online state, switch and power. A switch tap sends a command, reverts the box and
 * blocks further taps for a while, so the shown state follows what is reported. The offline dialog
 * and popup menu are built once and reused. The subclass assigns the view fields before initDevice
 * runs.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvefen.indelb.freezer.bean.AppNetworkStatus;
import com.talvefen.indelb.freezer.ui.widget.PowerGaugeView;
import com.talvefen.indelb.freezer.util.ToastUtil;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.util.DialogBuilder;
import com.talvefen.sdk.util.ErrorParser;
import com.talvefen.sdk.util.LogUtil;

public class DeviceControlActivity extends BaseControlActivity {

    PowerGaugeView powerGauge;

    TextView powerText;

    CheckBox switchCheckBox;

    /**
     * The last status parsed from the 2206 reply; refreshPowerStatus reads it.
     */
    AppNetworkStatus networkStatus;

    PopupWindow moreMenu;

    Handler handler;

    String deviceTitle;

    /**
     * Created on first need and reused, so repeated offline reports never stack dialogs.
     */
    AlertDialog offlineDialog;

    @Override
    void initDevice() {
        super.initDevice();
        setHeaderTitle(socketDevice.getTitle());
        rightText.setVisibility(View.VISIBLE);
        rightText.setBackgroundResource(R.drawable.app_title_more_selector);
        deviceApi.getDeviceStatus(socketDevice.getId());
        // Created once and reused by mCurrentSwitch for its delayed task.
        if (handler == null) {
            handler = new Handler();
        }
    }

    void setGaugePower(int power) {
        powerGauge.setPower(power);
    }

    void setSwitchState(boolean on) {
        // True when the new state differs from the box: unchecked with on=true gives !false==true,
        // so onSwitchChanged runs before the box is set; an unchanged state skips it.
        if ((!switchCheckBox.isChecked())==on){
            onSwitchChanged();
        }
        switchCheckBox.setChecked(on);
    }

    void mCurrentSwitch(View switchCheckBox) {
        CheckBox switchButton = (CheckBox) switchCheckBox;
        // By the time this click handler runs the CheckBox has already toggled, so isChecked gives
        // the requested state: checked sends "1", unchecked "0". The box is then put back, leaving
        // setSwitchState to change it when onHardwareCmd or refreshPowerStatus reports the state.
        deviceControl.sendCommand(1, socketDevice.getId(), switchButton.isChecked() ? "1" : "0");
        switchButton.setChecked(!switchButton.isChecked());
        // The box is made unclickable, and a DeviceControlCheckBoxEnabler is posted with it to run
        // 1000 ms later.
        switchButton.setClickable(false);
        handler.postDelayed(new DeviceControlCheckBoxEnabler(this, switchButton), 1000L);
    }

    boolean mCurrentSwitch(View switchCheckBox, MotionEvent event) {
        // Touch runs before click, so a press on an unclickable box shows the wait message;
        // returning false never consumes the event.
        if (!switchCheckBox.isClickable() && event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtil.d("device control multi click in 1 seconds");
            ToastUtil.showText(switchCheckBox.getContext(), getString(R.string.app_click_wait));
        }
        return false;
    }

    @Override
    public void showPopupMenu(View view) {
        // Built once and shown again on later taps; focusable and outside-touchable let a tap
        // outside close it.
        if (moreMenu == null) {
            View v = getLayoutInflater().inflate(R.layout.view_popup_device, null);
            moreMenu = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
            moreMenu.setTouchable(true);
            moreMenu.setOutsideTouchable(true);
            moreMenu.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        moreMenu.showAsDropDown(view);
    }

    public void onPopupWindowClick(View v) {
        // The menu closes first, and each item hands socketDevice to the screen it opens; other
        // ids do nothing.
        moreMenu.dismiss();
        switch (v.getId()) {
            case R.id.popModifyTitle:
                showRenameDialog();
                break;
            case R.id.popJiliangtongji:
                JiliangtongjiActivity_.newBuilder(this)
                    .putSocketDevice(socketDevice)
                    .start();
                break;
            case R.id.popHistory:
                SocketHistoryActivity_.builder(this)
                    .socketDevice(socketDevice)
                    .start();
                break;
            case R.id.popDingshi:
                DingshiActivity_.builder(this)
                    .setSocketDevice(socketDevice)
                    .start();
                break;
            case R.id.popDaojishi:
                DaojishiActivity_.builder(this)
                    .socketDevice(socketDevice)
                    .start();
                break;
        }
    }

    private void showRenameDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_add_devicetitle, null);
        EditText et = dialogView.findViewById(R.id.dialog_edittext);
        AlertDialog renameDialog = DialogBuilder.withView(this,
            getString(R.string.item_xiugaimingcheng),
            dialogView, new DeviceControlRenameDialogListener(this, et)
        ).create();
        renameDialog.setCanceledOnTouchOutside(true);
        renameDialog.show();
        // The positive button exists only after show, so it is looked up here and set once for the
        // starting text; the watcher then keeps it disabled whenever the field is empty.
        Button okBtn = renameDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().length() == 0) {
                    okBtn.setEnabled(false);
                } else {
                    okBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if (et.getText().toString().length() == 0) {
            okBtn.setEnabled(false);
        } else {
            okBtn.setEnabled(true);
        }
    }

    @Override
    public void onHardwareCmd(HardwareCmd cmd) {

        // Codes other than -1, 0, 1 and 3 are ignored.
        switch (cmd.optionCode) {
            case -1://online
                socketDevice.setOnline(cmd.data);
                if (!socketDevice.isOnline()) {
                    showOfflineDialog();
                } else {
                    dismissOfflineDialog();
                }
                break;
            case 0:
                socketDevice.setS00(cmd.data);
                break;
            case 1://switch
                setSwitchState(TextUtils.equals(cmd.data, "1"));
                break;
            case 3://power
                try {
                    // cmd.data must be a decimal integer: "120" sets the gauge to 120 and the text
                    // to "120W", while a non-number throws at the first parse, is printed, and
                    // leaves both unchanged.
                    setGaugePower(Integer.valueOf(cmd.data));
                    powerText.setText(Integer.valueOf(cmd.data) + "W");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void refreshPowerStatus() {
        // An exception at any step is printed and skips the steps after it.
        try {
            setSwitchState(networkStatus.mHardwareSocketStatus.isChakongOpen());
            setGaugePower(networkStatus.getDatas().mChakongCurrentPower);
            powerText.setText(Integer.valueOf(networkStatus.getDatas().mChakongCurrentPower) + "W");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showOfflineDialog() {
        if (offlineDialog == null) {
            offlineDialog = DialogBuilder.withMessage(this, null,
                getString(R.string.device_offline),
                new DeviceControlCancelDialogListener(this)
            ).create();
        }
        if (!offlineDialog.isShowing()) {
            offlineDialog.show();
        }
    }

    void dismissOfflineDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.dismiss();
        }
    }

    @Override
    public void onControlSuccess(int optionCode, int protocol, String data) {
        super.onControlSuccess(optionCode, protocol, data);
        LogUtil.d("optionCode=" + optionCode + ",protocol=" + protocol);
    }

    @Override
    public void onControlFailed(int optionCode, int protocol, String data) {
        LogUtil.d("optionCode=" + optionCode + ",protocol=" + protocol);
        showToast(R.string.control_fail);
    }


    @Override
    public void OnFetchDataSuccess(int action, int errorCode, String s) {
        switch (action) {
            // After a rename the status is fetched again and the header shows deviceTitle.
            case 2203://rename
                dismissLoading();
                showToast(R.string.item_xiugaimingcheng_ok);
                deviceApi.getDeviceStatus(socketDevice.getId());
                headerTitle.setText(deviceTitle);
                break;
            case 2206:
                // The response body is parsed as JSON into AppNetworkStatus, and trimTime runs
                // before it replaces networkStatus.
                AppNetworkStatus status = com.alibaba.fastjson.JSON.parseObject(s, AppNetworkStatus.class);
                status.trimTime();
                networkStatus = status;
                refreshPowerStatus();
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int action, Throwable error, String errorMsg) {
        // Only these two requests report failure, as a toast built from errorMsg.
        if (action == 2203 || action == 2206) {
            showToast(ErrorParser.getMessage(errorMsg));
        }
    }

}
