/*
 * Runs the three-tab screen for one Bluetooth LE device. initDevice builds the pager, registers
 * for API results and for in-app command broadcasts, then starts the connection. Connect, notify
 * and write results come back through the callback methods here, and a successful connect enables
 * notifications and posts MSG_CONNECTED. Notification bytes go to handleReceived, which shows
 * throttled error popups or joins status lines, caches device type and status, pushes them to the
 * two fragment listeners and queues MSG_UPLOAD. Broadcast commands go out through sendCommand, and
 * settling on a page replays the cached state to both listeners.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lzy.ui.AlphaIndicator;
import com.talvefen.indelb.freezer.constant.BluetoothBroadcastKeys;
import com.talvefen.indelb.freezer.database.TemperDataManager;
import com.talvefen.indelb.freezer.listener.DeviceEventCallback;
import com.talvefen.indelb.freezer.ui.fragment.SettingFragment;
import com.talvefen.indelb.freezer.ui.fragment.SimpleFragment;
import com.talvefen.indelb.freezer.ui.fragment.StatusFragment;
import com.talvefen.indelb.freezer.ui.widget.NoScrollViewPager;
import com.talvefen.indelb.freezer.util.AppUtil;
import com.talvefen.indelb.freezer.util.BleHelper;
import com.talvefen.indelb.freezer.util.BleCallbacks.ConnectCallback;
import com.talvefen.indelb.freezer.util.BleCallbacks.NotifyCallback;
import com.talvefen.indelb.freezer.util.BleCallbacks.WriteCallback;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.AndroidUtil;
import com.talvefen.sdk.util.DialogUtil;
import com.talvefen.sdk.util.JsonUtil;
import com.talvefen.sdk.util.LogUtil;
import com.talvefen.sdk.volley.ApiListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IndexActivity extends BaseControlActivity implements ConnectCallback, NotifyCallback, WriteCallback, ApiListener {
    /**
     * Only IndexActivityMessageHandler acts on these messages; here MSG_CONNECTED is posted 400 ms
     * after a connect, and MSG_UPLOAD is posted only while none is pending.
     */
    static final int MSG_CONNECTED = 0x02;
    static final int MSG_UPLOAD = 0x03;

    TextView logoView;
    TextView statusView;
    NoScrollViewPager pager;
    AlphaIndicator alphaIndicator;
    View tabMenu;

    TabPagerAdapter pagerAdapter;

    String deviceName;
    String deviceAddress;
    String deviceType;

    TemperDataManager database;
    /**
     * Parsed from the S00 fragment as a single digit, so always 0 to 9.
     */
    int boxPosition;
    /**
     * Fourth slash-separated field of the last complete status, replayed on page changes; null
     * until the first status arrives.
     */
    String status;
    String uploadPrefix;
    /**
     * Rebuilt from each new complete status just before MSG_UPLOAD may be posted.
     */
    String uploadJson = "";

    View popupView;
    PopupWindow errorPopup;

    DeviceEventCallback statusListener;
    DeviceEventCallback dataListener;

    Dialog connectDialog;
    BleDevice bleDevice;

    private BroadcastDataReceiver dataReceiver = null;
    Handler handler = new IndexActivityMessageHandler(this);
    /**
     * Holds a status line across notifications; empty means no status is being collected, so stray
     * fragments are dropped.
     */
    private String receiveBuffer = "";
    /**
     * Last complete status handled, so a repeat of the same status is neither pushed to the
     * listeners nor queued for upload.
     */
    private String lastStatus = "";
    String lastTimestampPrefix = "";
    final static String STATUS_QUERY_COMMAND = "/S00/1/-01\n";
    /**
     * Time each error text was last shown, used for the 10 second throttle in showError.
     */
    private final Map<String, Long> lastErrorTime = new HashMap<>();

    static void connect(IndexActivity activity, BleDevice device) {
        activity.connectDevice(device);
    }

    static void send(IndexActivity activity, String command) {
        activity.sendCommand(command);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initDevice() {
        super.initDevice();
        setHeaderTitle("");
        if (!AppUtil.isEnabled()) {
            logoView.setBackgroundResource(R.drawable.tablogo);
        }
        statusView.setVisibility(View.VISIBLE);
        // The status icon stays off until onConnectSuccess switches it on.
        statusView.setBackgroundResource(R.drawable.tab_status_off);

        // The adapter creates its three fragments once, in settings, status, simple order, so page
        // indices never shift.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Every page keeps its view, since page changes push to the listeners of the settings and
        // status tabs.
        pager.setOffscreenPageLimit(2);
        pager.setNoScroll(true);
        alphaIndicator.a(pager);
        pager.addOnPageChangeListener(new PageChangeListener());
        // Starts on page 1, the status fragment in the adapter's order, and gives the indicator
        // the same index.
        pager.setCurrentItem(1);
        alphaIndicator.a(1);

        // 上传状态前缀
        uploadPrefix = AndroidUtil.getIdPrefix(this) + deviceAddress.replace(":", "");
        // 注册API监听
        dataAgent.registerAPIListener(this);

        // 注册广播
        dataReceiver = new BroadcastDataReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothBroadcastKeys.BROADCAST_ACTION_KEY);
        // Not exported, so only broadcasts from within this app reach the receiver and turn into
        // device writes.
        ContextCompat.registerReceiver(this, dataReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // A device set beforehand is kept; otherwise it is looked up by the address from the
        // intent extras.
        if (bleDevice == null) {
            bleDevice = BleHelper.getInstance().getBleDevice(deviceAddress);
        }
        connectDevice(bleDevice);
    }

    private void connectDevice(BleDevice bleDevice) {
        // Reconnects arrive on a delay, so this check stops one that fires after the activity has
        // begun finishing.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // The outcome comes back through this activity's ConnectCallback methods.
        BleHelper.getInstance().connect(bleDevice, this);
    }

    private void registerNotify(BleDevice bleDevice) {
        // Once enabled, incoming data arrives through onCharacteristicChanged.
        BleHelper.getInstance().enableNotify(bleDevice, this);
    }

    @Override
    public void onStartConnect() {
        showLoading(getString(R.string.connecting_bluetooth));
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        // The loading indicator from onStartConnect is closed before the failure dialog opens.
        dismissLoading();
        showConnectFailDialog();
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // A connection that completes after the activity began finishing is dropped at once
        // instead of staying open.
        if (isFinishing() || isDestroyed()) {
            BleHelper.getInstance().disconnect(bleDevice);
            return;
        }
        statusView.setBackgroundResource(R.drawable.tab_status_on);
        dismissLoading();
        // A failure dialog left from an earlier attempt closes once a later attempt succeeds.
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
        }
        registerNotify(bleDevice);

        handler.sendEmptyMessageDelayed(MSG_CONNECTED, 400);
    }

    @Override
    public void onDisconnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        // Only a disconnect not requested by the app leads to a toast and a new attempt, scheduled
        // 500 ms later.
        if (!isActiveDisConnected) {
            showToast(getString(R.string.bluetooth_disconnected));
            handler.postDelayed(new IndexActivityConnectRunnable(this, device), 500);
        }
    }

    @Override
    public void onNotifySuccess() {
        LogUtil.debug("NotifySuccess");
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        LogUtil.debug("NotifyFailure");
        // Without notifications no status can arrive, so a notify failure shows the same dialog as
        // a failed connect.
        showConnectFailDialog();
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Null or empty payloads are ignored; the bytes decode with the platform default charset,
        // UTF-8 on Android.
        if (data != null && data.length > 0) {
            handleReceived(new String(data));
        }
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        LogUtil.info("bluetooth 蓝牙 指令发送 Success");
    }

    @Override
    public void onWriteFailure(BleException exception) {
        LogUtil.info("bluetooth 蓝牙 指令发送 Failure");
        showToast(getString(R.string.bluetooth_disconnected));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            BleHelper.getInstance().disconnect(bleDevice);
            unregisterReceiver(dataReceiver);
            // Clearing the handler removes a pending reconnect or upload so neither runs after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try block, so the API listener is removed even if a step above throws.
        dataAgent.unRegisterAPIListener(this);
    }

    /**
     * handleReceived and the page listener push device type and status to this listener and to the
     * data listener.
     */
    public void setStatusListener(DeviceEventCallback eventCallback) {
        statusListener = eventCallback;
    }

    public void setDataListener(DeviceEventCallback eventCallback) {
        dataListener = eventCallback;
    }

    /**
     * Handles one notification. A fragment with "SEE" is an error code and one with "S00" opens a
     * status buffer. Any other fragment is appended only while a buffer is open, and a fragment
     * ending in "\n", the one that opened it too, closes the buffer.
     */
    private void handleReceived(String response) {
        LogUtil.verbose("蓝牙 数据接收-->" + response);
        if (response != null) {
            try {
                // 错误信息
                if (response.contains("SEE")) {
                    // The first matching code wins, a SEE fragment with no listed code is ignored,
                    // and no SEE fragment touches the status buffer.
                    if (response.contains("SEE/1/1")) {
                        showError(getString(R.string.error_1));
                    } else if (response.contains("SEE/1/2")) {
                        showError(getString(R.string.error_2));
                    } else if (response.contains("SEE/1/3")) {
                        showError(getString(R.string.error_3));
                    } else if (response.contains("SEE/1/4")) {
                        showError(getString(R.string.error_4));
                    } else if (response.contains("SEE/1/5")) {
                        showError(getString(R.string.error_5));
                    } else if (response.contains("SEE/1/6")) {
                        showError(getString(R.string.error_6));
                    }
                } else if (response.contains("S00")) {
                    // 設備狀態
                    receiveBuffer = response;
                    // The fragment must start with /S00/; group 1 is one word character for the
                    // type and group 2 one digit for the box, and the rest must run to the end,
                    // where $ also allows a trailing newline. So only an S00 fragment holding the
                    // whole line yields a type: /S00/A/3,0,1,+05,-18 gives type A and box 3.
                    Pattern pattern = Pattern.compile("(?<=^/S00/)(\\w)/(\\d),\\d,[12](,[\\+\\-0]\\d{2}){2}$");
                    Matcher matcher = pattern.matcher(receiveBuffer);
                    if (matcher.find()) {
                        LogUtil.verbose("蓝牙 设备类型-->" + matcher.group(1));
                        LogUtil.verbose("蓝牙 箱位-->" + matcher.group(2));
                        deviceType = matcher.group(1);
                        boxPosition = Integer.parseInt(matcher.group(2));

                        // The type is stored for this address before either listener hears of it.
                        deviceDao.updateDeviceType(deviceAddress, deviceType);
                        dataListener.onDeviceType(deviceType, boxPosition);
                        statusListener.onDeviceType(deviceType, boxPosition);
                    }
                    if (response.endsWith("\n")) {
                        // A whole status in one notification closes the buffer at once.
                        receiveBuffer = response.substring(0, response.length() - 1);
                        // A lone newline runs the closing branch below with an empty tail, so a
                        // one-piece status takes the same path as a split one.
                        handleReceived("\n");
                    }
                } else if (!receiveBuffer.isEmpty()) {
                    // A fragment ends the line only if its last character is a newline; otherwise
                    // it is appended whole and the buffer stays open.
                    if (response.lastIndexOf("\n") == response.length() - 1) {
                        // 接收蓝牙的分包
                        receiveBuffer += response.substring(0, response.length() - 1);
                        // Buffers of 10 characters or fewer, or equal to the previous status, are
                        // dropped without notifying anyone.
                        if (receiveBuffer.contains("S00") && receiveBuffer.length() > 10 && !lastStatus.equals(receiveBuffer)) {
                            lastStatus = receiveBuffer;
                            // 全状态
                            LogUtil.verbose("蓝牙 全状态-->/" + uploadPrefix + receiveBuffer);
                            // The template holds one zero, which gets replaced: prefix P and
                            // buffer /S00/A/3 give "value":"/P/S00/A/3"}].
                            uploadJson = "\"value\":\"/0\"}]".replace("0", uploadPrefix + receiveBuffer);
                            // 存储状态
                            status = receiveBuffer.split("/", -1)[3];
                            dataListener.onStatus(status);
                            statusListener.onStatus(status);
                            // At most one upload message is pending; statuses arriving before it
                            // is handled only replace uploadJson.
                            if (!handler.hasMessages(MSG_UPLOAD)) {
                                LogUtil.debug("IB send message to upload");
                                handler.sendEmptyMessage(MSG_UPLOAD);
                            }
                        }
                        // Cleared whether or not the status was used, ready for the next S00
                        // fragment.
                        receiveBuffer = "";
                    } else {
                        receiveBuffer += response;
                    }
                }
            } catch (Exception e) {
                // A parse or listener exception is only logged, and that notification is dropped.
                e.printStackTrace();
            }
        }
    }

    private void showError(final String msg) {
        // Throttles per message text: shown at 0 s, skipped at 4 s, shown again at 12 s, since the
        // time is recorded only when a popup actually opens.
        Long lastTime = lastErrorTime.get(msg);
        if (lastTime != null && (System.currentTimeMillis() - lastTime) < 10 * 1000) {
            return;
        } else {
            lastErrorTime.put(msg, System.currentTimeMillis());
        }
        // Only one error popup is on screen at a time; a newer message replaces the older one.
        if (errorPopup != null) {
            errorPopup.dismiss();
        }
        popupView = getLayoutInflater().inflate(R.layout.error_msg_dialog, null);
        // Full-screen and focusable, laid over the pager.
        errorPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        errorPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        errorPopup.showAtLocation(pager, Gravity.FILL, 0, 0);
        TextView tvMsg = popupView.findViewById(R.id.tv_msg);
        TextView btnConfirm = popupView.findViewById(R.id.btn_confirm);
        tvMsg.setText(msg);
        btnConfirm.setOnClickListener(new IndexActivityDismissClickListener(this));
    }

    private void sendCommand(String command) {
        LogUtil.verbose("bluetooth 蓝牙 指令发送-->" + command);
        // Writes the string's bytes in the platform default charset; the outcome comes back
        // through onWriteSuccess or onWriteFailure.
        BleHelper.getInstance().writeData(bleDevice, command.getBytes(), this);
    }

    @Override
    public void OnFetchDataSuccess(int token, int code, String resultJson) {
        // Only token 4001, logged as the full status upload, is handled; other tokens are ignored.
        if (token == 4001) {
            LogUtil.info("蓝牙 全状态上传成功-->");
        }
    }

    @Override
    public void OnFetchDataFailed(int token, Throwable e, String errorJson) {
        if (token == 4001) {
            showToast(JsonUtil.getErrorMessage(errorJson));
            LogUtil.info("蓝牙 全状态上传失败-->");
        }
    }

    private void showConnectFailDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Built once and reused, so repeated failures show the same non-cancelable dialog instead
        // of stacking new ones.
        if (connectDialog == null) {
            connectDialog = DialogUtil.createAlertBuilder(this,
                    null,
                    getString(R.string.bluetooth_connect_fail), new IndexActivityFinishClickListener(this)).create();
            connectDialog.setCanceledOnTouchOutside(false);
            connectDialog.setCancelable(false);
        }
        connectDialog.show();
    }

    private class BroadcastDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast carries one command under BROADCAST_DATA_KEY, which is written to the
            // device unchanged.
            String command = intent.getExtras().getString(BluetoothBroadcastKeys.BROADCAST_DATA_KEY);
            sendCommand(command);
        }
    }

    private class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(SettingFragment.builder().build());
            fragments.add(StatusFragment.newBuilder().build());
            fragments.add(SimpleFragment.newBuilder().build());
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances made in the constructor, never new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 手動切換時刷新全狀態
            if (positionOffset <= 0) {
                // An offset of zero means the pager rests on a page, so cached name, address,
                // type, box and status are replayed to both listeners; status is skipped until one
                // has arrived, and the type may still be the value from the intent.
                if (statusListener != null) {
                    statusListener.onDeviceInfo(deviceName, deviceAddress, deviceType);
                    statusListener.onDeviceType(deviceType, boxPosition);
                    if (!TextUtils.isEmpty(status)) {
                        statusListener.onStatus(status);
                    }
                }
                if (dataListener != null) {
                    dataListener.onDeviceInfo(deviceName, deviceAddress, deviceType);
                    dataListener.onDeviceType(deviceType, boxPosition);
                    if (!TextUtils.isEmpty(status)) {
                        dataListener.onStatus(status);
                    }
                }
            }
        }
    }
}
