/*
 * Runs the device-adding screen, which passes a chosen Wi-Fi SSID and password to a ConfigTask and
 * then waits for a result. startConfig fills the SSID field from the passed list or the current
 * connection, creates the task for configType, and registers with a DeviceAgent. submitConfig
 * checks the fields, starts or recreates the task, and switches to the waiting layout. Task
 * results are split into deviceId and deviceToken; errors and messages are posted to handler as
 * msg codes. finishConfig, onBackPressed and onDestroy each cancel both timers and stop the task,
 * and finishConfig then returns RESULT_OK or opens the choice screen.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.talvefen.indelb.freezer.listener.ConfigListener;
import com.talvefen.indelb.freezer.ui.adapter.SsidSpinnerAdapter;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.agent.DeviceAgent;
import com.talvefen.sdk.callback.ConfigTaskCallback;
import com.talvefen.sdk.config.ConfigErrorHandler;
import com.talvefen.sdk.config.ConfigTask;
import com.talvefen.sdk.config.ConfigTaskFactory;
import com.talvefen.sdk.wifi.WifiHelper;
import com.talvefen.sdk.listener.ConfigResultListener;
import com.talvefen.sdk.ui.widget.CircleProgressBar;
import com.talvefen.sdk.util.DialogBuilder;
import com.talvefen.sdk.util.KeyboardUtil;
import com.talvefen.sdk.util.LogUtil;
import com.talvefen.sdk.util.ResponseUtil;
import com.talvefen.sdk.util.SessionUtil;
import com.talvefen.sdk.volley.ApiListener;

import java.util.Timer;

public class ConfigDeviceActivity extends BaseActivity implements View.OnFocusChangeListener, ConfigListener,
        ConfigResultListener, ApiListener {
    Button startButton;
    CircleProgressBar progressBar;
    CheckBox pwCheckBox;
    String deviceSsid;  //当前要设置的设备的ssid
    int currentNetworkId;  //当前已连接的wifi的id
    String[] allSsids;
    String qrcodeCode;
    /**
     * Picks the ConfigTask variant built by ConfigTaskFactory. It stays 1 unless the starting
     * intent supplies another value.
     */
    int configType = 1;

    ConfigTask configTask;
    String deviceId, deviceToken;
    DeviceAgent deviceAgent;

    Timer pollTimer;
    Timer waitTimer;
    WifiManager wifiManager;

    private SsidSpinnerAdapter ssidAdapter;

    Spinner ssidSpinner;
    EditText ssidEdit;
    EditText pwEdit;
    LinearLayout waitingLayout;
    LinearLayout configLayout;

    /**
     * A single callback instance is shared by every ConfigTask this activity creates, including
     * the ones recreated in submitConfig.
     */
    final ConfigTaskCallback taskCallback = new ConfigTaskCallback();
    /**
     * Counts seconds since resetWaiting. OnFetchDataFailed compares it with maxWaitSeconds to
     * decide when a failed attempt ends.
     */
    int waitSeconds = 0;
    /**
     * Set by a 2202 success and by error code 20002. finishConfig reads it to choose between
     * RESULT_OK and opening the choice screen.
     */
    boolean configSucceeded = false;
    boolean finished = false;
    /**
     * Message codes posted to handler; ConfigDeviceHandler decides what each one does.
     */
    static final int msgResultOk = 101;
    static final int msgAddFailed = 102;
    static final int msgFailed = 103;
    static final int msgSwitch = 104;
    static final int msgReset = 105;
    /**
     * Serves as both the progress bar's maximum and the limit that a failed 2202 request checks
     * waitSeconds against.
     */
    static final int maxWaitSeconds = 120;
    Handler handler = new ConfigDeviceHandler(this);

    void startConfig() {
        setHeaderTitle(R.string.device_add);
        try {
            // A non-empty SSID list from the intent switches to the spinner. With no list, the
            // user types the SSID and the field is prefilled from the current connection.
            if (allSsids != null && allSsids.length > 0) {
                showSsidSpinner();
            } else {
                ssidSpinner.setVisibility(View.GONE);
                ssidEdit.setVisibility(View.VISIBLE);
                WifiInfo wifiInfo = WifiHelper.getInstance(this).getWifiManager().getConnectionInfo();
                if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                    // Strips the quotes that WifiInfo.getSSID() can put around a name, so a quoted
                    // HomeNet becomes plain HomeNet. The cursor is then placed after the last
                    // character.
                    String currentSsid = wifiInfo.getSSID().replace("'", "").replace("\"", "");
                    ssidEdit.setText(currentSsid);
                    ssidEdit.setSelection(currentSsid.length());
                }
                WifiHelper.getInstance(this).startScan(new ConfigWifiScanCallback(this));
            }

            wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            ssidEdit.setOnFocusChangeListener(this);
            pwEdit.setOnFocusChangeListener(this);
            // The task is created here so submitConfig can check its status; a FINISHED task is
            // replaced there.
            configTask = ConfigTaskFactory.create(this, configType, taskCallback, this);

            deviceAgent = new DeviceAgent(getApplicationContext());
            // Registering routes OnFetchDataSuccess and OnFetchDataFailed to this activity;
            // onDestroy unregisters it.
            deviceAgent.registerAPIListener(this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Copies the first SSID into the hidden text field and fills its saved password, because
     * submitConfig reads the SSID from ssidEdit rather than from the spinner.
     */
    void showSsidSpinner() {
        ssidAdapter = new SsidSpinnerAdapter(getApplicationContext(), allSsids);
        ssidAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ssidSpinner.setAdapter(ssidAdapter);
        ssidAdapter.notifyDataSetChanged();
        ssidEdit.setText(allSsids[0]);
        ssidEdit.setSelection(allSsids[0].length());
        fillPassword(allSsids[0]);
        ssidSpinner.setVisibility(View.VISIBLE);
        ssidEdit.setVisibility(View.GONE);
    }

    /**
     * When checked, the password shows as plain text. In either case the cursor is moved back to
     * the end of the text.
     */
    void togglePasswordVisible(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            pwEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        pwEdit.setSelection(pwEdit.getText().toString().length());
    }

    void submitConfig() {
        // Both fields are checked after trimming, so input made only of spaces counts as empty.
        // The trimmed values are what execute receives.
        if (TextUtils.isEmpty(ssidEdit.getText().toString().trim())) {
            showToast(R.string.ssid_null);
            return;
        }
        if (TextUtils.isEmpty(pwEdit.getText().toString().trim())) {
            showToast(R.string.password_null);
            return;
        }
        KeyboardUtil.hideSoftInput(this, pwEdit);
        KeyboardUtil.hideSoftInput(this, ssidEdit);
        try {
            LogUtil.debug(configTask.getStatus().toString());
            // Clears deviceId from any earlier attempt before the status check, so even a tap that
            // is then ignored clears it.
            deviceId = null;
            // A FINISHED task is replaced with a fresh one and a PENDING task runs as it is. Any
            // other status returns without starting anything, so repeated taps do not start a
            // second run.
            switch (configTask.getStatus()) {
                case FINISHED:  //如果执行完成，重新生成实例
                    configTask = ConfigTaskFactory.create(this, configType, taskCallback, this);
                    break;
                case PENDING:
                    break;
                default:
                    return;
            }
            // Arguments in order: the device SSID from the intent, the entered SSID, the entered
            // password, and currentNetworkId as a string.
            configTask.execute(deviceSsid, ssidEdit.getText().toString().trim(), pwEdit.getText().toString().trim(), String.valueOf(currentNetworkId));
            resetWaiting();
        } catch (Exception e) {
            e.printStackTrace();
            ConfigErrorHandler.onError();
        }
    }


    /**
     * The index comes from the spinner; an out-of-range position throws, and the exception is only
     * printed.
     */
    void selectSsid(boolean isSelected, int position) {
        try {
            ssidEdit.setText(allSsids[position]);
            fillPassword(allSsids[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a password stored with SessionUtil.saveWifiPassword, as verifyConnectedSsid does. A
     * missing or empty one clears the field, so the previous network's password is not left
     * behind.
     */
    private void fillPassword(String ssid) {
        String pw = SessionUtil.getWifiPassword(this, ssid);
        if (!TextUtils.isEmpty(pw)) {
            pwEdit.setText(pw);
        } else {
            pwEdit.setText("");
        }
    }

    /**
     * waitSeconds restarts from zero for each submitted attempt, so the maxWaitSeconds limit
     * applies per attempt rather than per screen.
     */
    private void resetWaiting() {
        waitSeconds = 0;
        progressBar.setMax(maxWaitSeconds);
        configLayout.setVisibility(View.GONE);
        waitingLayout.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(msgReset);
    }

    /**
     * The null check stops a second call from creating another timer. Each timer first fires after
     * one second and then every second, on the Timer's own background thread, so its task must not
     * touch views directly.
     */
    final void startPollTimer() {
        if (pollTimer == null) {
            pollTimer = new Timer();
            pollTimer.schedule(new ConfigDeviceAddTimerTask(this), 1000, 1000);
        }
    }

    final void startWaitTimer() {
        if (waitTimer == null) {
            waitTimer = new Timer();
            waitTimer.schedule(new ConfigDeviceCountdownTask(this), 1000, 1000);
        }
    }


    /**
     * Matches the current connection against the given SSID by substring, so the quotes from
     * getSSID() do not matter. On a match, the entered SSID and password are stored for
     * fillPassword; otherwise a dialog reports a wrong router password.
     */
    final void verifyConnectedSsid(String ssid) {
        WifiInfo currentInfo = wifiManager.getConnectionInfo();
        LogUtil.debug("onConectWIFISSID==========ssid====" + ssid);
        LogUtil.debug("onConectWIFISSID==========currentInfo.getSSID()====" + currentInfo.getSSID());
        if (!currentInfo.getSSID().contains(ssid)) {   //认为对应SSID配置失败
            DialogBuilder.build(this, "所配置路由器密码错误,请检查后重试"
                    , new WirelessSettingsDialogListener(this)
                    , new ConfigDeviceDialogListener(this)).create().show();
        } else {   //更新SSID和密码对应列表
            SessionUtil.saveWifiPassword(this, ssidEdit.getText().toString(), pwEdit.getText().toString());
        }
    }

    @Override
    public void onStarted() {
        LogUtil.debug("==============");
    }

    @Override
    public void onStopped() {
        LogUtil.debug("==============");
    }

    @Override
    public void onFinished() {
        LogUtil.debug("==============");
    }

    @Override
    public void onResultReceived(String result) {
        parseResult(result);
    }

    /**
     * Forwards the text to handler as msgSwitch, with the message as obj.
     */
    @Override
    public void onMessage(String message) {
        handler.obtainMessage(msgSwitch, message).sendToTarget();
    }

    /**
     * Expects deviceId and deviceToken joined by a comma: "abc,xyz" gives abc and xyz and then
     * sends msgResultOk, and any fields after the second are ignored. Input with no comma, or a
     * null result, throws inside the try and sends msgFailed. The wait timer is cancelled in every
     * case.
     */
    void parseResult(String result) {
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        try {
            //结果形式：deviceid,devicetoken
            deviceId = result.split(",")[0];
            deviceToken = result.split(",")[1];
            handler.sendEmptyMessage(msgResultOk);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(msgFailed);
        }
    }

    @Override
    public void onError() {
        LogUtil.debug("==============");
        handler.sendEmptyMessage(msgFailed);
    }

    /**
     * Cancels both timers and stops the task before leaving. On success it returns RESULT_OK to
     * the caller. Otherwise it opens ConfigDeviceChoiceActivity_ with the same SSID list, network
     * id, QR code and device SSID, but not configType, and then finishes.
     */
    final void finishConfig() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        if (configTask != null) {
            configTask.stop();
        }
        if (configSucceeded) {
            setResult(RESULT_OK);
            finish();
        } else {
            ConfigDeviceChoiceActivity_.builder(this)
                    .setAllSsid(allSsids)
                    .setCurrentNetworkId(currentNetworkId)
                    .setQrcodeCode(qrcodeCode)
                    .setDeviceSsid(deviceSsid)
                    .start();
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        deviceAgent.unRegisterAPIListener(this);
        // However the screen closes, nothing keeps running after it.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        if (configTask != null) {
            configTask.stop();
        }
    }

    /**
     * Stops the same timers and task as finishConfig, but sets no result before going back.
     */
    @Override
    public void onBackPressed() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        if (configTask != null) {
            configTask.stop();
        }
        super.onBackPressed();
    }

    @Override
    public void OnFetchDataSuccess(int urlNumber, int requestCode, String json) {
        // Only request 2202 is handled. Its success shows the device_add_ok toast and ends the
        // screen with RESULT_OK.
        if (urlNumber == 2202) {
            pollTimer.cancel();
            showToast(R.string.device_add_ok);
            configSucceeded = true;
            finishConfig();
        }
    }

    @Override
    public void OnFetchDataFailed(int urlNumber, Throwable e, String msg) {
        // For request 2202, error code 20002 is handled exactly like success. Other errors are
        // ignored until waitSeconds exceeds maxWaitSeconds, for example at 121 against 120; the
        // attempt then ends and the choice screen opens.
        if (urlNumber == 2202) {
            int errCode = ResponseUtil.getErrorCode(msg);
            if (errCode == 20002) {
                pollTimer.cancel();
                showToast(R.string.device_add_ok);
                configSucceeded = true;
                finishConfig();
            } else if (waitSeconds > maxWaitSeconds) {
                showToast(R.string.device_add_fail);
                finishConfig();
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast holds because startConfig registers this listener only on ssidEdit and pwEdit.
        EditText editText = (EditText) v;
        if (hasFocus) {
            editText.setHintTextColor(getResources().getColor(R.color.blue));
            editText.setBackgroundResource(R.drawable.input_bg_press);
        } else {
            editText.setHintTextColor(getResources().getColor(R.color.light_gray));
            editText.setBackgroundResource(R.drawable.app_input_bg_normal);
        }
    }


    /**
     * onResult and onResultReceived both lead to parseResult, so either callback path ends the
     * same way.
     */
    @Override
    public void onResult(String result) {
        LogUtil.debug("=====ok===" + result);
        parseResult(result);
    }

    @Override
    public void onFailed() {
        handler.sendEmptyMessage(msgFailed);
    }
}
