/*
 * Lets the user pick a nearby BLE device and hands it back to the calling screen. refreshSwitch
 * starts a scan whenever Bluetooth is on, and it runs from onResume, the search button, adapter
 * state broadcasts and the enable-request result; if Bluetooth is off the user is asked to turn it
 * on, and refusing closes the screen. Scan callbacks fill foundDevices, filtered by isNewMatch
 * against the bound devices loaded in initView, and the adapter shows that same list. Tapping a
 * row stops the scan, returns the device through setResult and finishes. initView must run before
 * any scan callback, since it creates the lists, adapter and animation they use.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.clj.fastble.data.BleDevice;
import com.talvefen.indelb.freezer.constant.BluetoothBroadcastKeys;
import com.talvefen.indelb.freezer.database.DeviceInfo;
import com.talvefen.indelb.freezer.ui.adapter.BleDeviceAdapter;
import com.talvefen.indelb.freezer.util.BleCallbacks;
import com.talvefen.indelb.freezer.util.BleHelper;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceAddActivity extends BaseControlActivity implements BleCallbacks.ScanCallback {

    private static final int REQUEST_ENABLE_BT = 1;

    LinearLayout btnSwitch;

    LinearLayout btnSearch;

    ImageView ivSearch;

    ListView listBluetooth;

    /**
     * Registered in initView with the filter from buildStateFilter and unregistered in onDestroy.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the settled states redraw, so a switch in progress does not ask twice.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                refreshSwitch();
            }
        }
    };

    private Animation rotateAnimation;
    /**
     * Backs the list adapter directly, so each change to it is followed by notifyDataSetChanged;
     * it is emptied at every successful scan start.
     */
    private List<BleDevice> foundDevices;
    /**
     * Read once from deviceDao in initView; isNewMatch uses it to hide devices that were already
     * added.
     */
    private List<DeviceInfo> boundDevices;
    private BleDeviceAdapter<BleDevice> deviceAdapter;

    void initView() {
        setHeaderTitle(R.string.device_add);
        leftButton.setVisibility(View.VISIBLE);

        boundDevices = deviceDao.getAllDevices();
        // A null result becomes an empty list, so isBound can loop without a null check and every
        // scanned device passes that test.
        if (boundDevices == null) {
            boundDevices = new ArrayList<>();
        }

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        registerReceiver(stateReceiver, buildStateFilter());

        foundDevices = new ArrayList<>();
        // The click position indexes foundDevices, the same list the adapter shows.
        deviceAdapter = new BleDeviceAdapter<>(foundDevices, new BleDeviceAdapter.OnDeviceClickListener() {
            @Override
            public void onConfigClick(int position) {
                onDeviceSelected(foundDevices.get(position));
            }
        });
        listBluetooth.setAdapter(deviceAdapter);
    }

    private IntentFilter buildStateFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // A search tap while a scan runs does nothing, so the running scan is not
                // restarted.
                if (!BleHelper.getInstance().isScanning()) {
                    refreshSwitch();
                }
                break;
            case R.id.btnSwitch:
                toggleSwitch();
                break;
            case R.id.left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSwitch();
    }

    private void toggleSwitch() {
        if (!BleHelper.getInstance().isBluetoothEnabled()) {
            BleHelper.requestEnableBluetooth(this, REQUEST_ENABLE_BT);
        } else {
            BleHelper.getInstance().disableBluetooth();
        }
    }

    /**
     * With Bluetooth on, the switch is painted on and a scan starts with this activity as its
     * callback; with it off, the switch is painted off and the user is asked to enable it, and
     * onActivityResult picks up the answer under REQUEST_ENABLE_BT.
     */
    final void refreshSwitch() {
        if (BleHelper.getInstance().isBluetoothEnabled()) {
            btnSwitch.setBackgroundResource(R.drawable.switch_on);
            BleHelper.getInstance().startScan(this);
        } else {
            btnSwitch.setBackgroundResource(R.drawable.switch_off);
            BleHelper.requestEnableBluetooth(this, REQUEST_ENABLE_BT);
        }
    }

    final void stopSearch() {
        BleHelper.getInstance().stopScanIfRunning();
    }

    void onDeviceSelected(BleDevice device) {
        if (device == null) {
            return;
        }

        // The intent only carries the device back as result data; setResult comes before finish so
        // the caller receives it with RESULT_OK.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(BluetoothBroadcastKeys.BLUETOOTH_DEVICE_TAG, device);
        setResult(RESULT_OK, intent);
        stopSearch();
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleHelper.getInstance().stopScanIfRunning();
        unregisterReceiver(stateReceiver);
    }

    @Override
    public void onScanStarted(boolean success) {
        // A failed start leaves the previous list in place and the icon still.
        if(success){
            foundDevices.clear();
            deviceAdapter.notifyDataSetChanged();
            ivSearch.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void onScanning(BleDevice device) {
        Log.d("====onFound====",device.c());
        if (isNewMatch(device)) {
            LogUtil.d("====onMatch====" + device.c());
            foundDevices.add(device);
            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A device is listed only if its a() value is non-empty, it is not bound, and it is not yet in
     * foundDevices, where contains relies on BleDevice's equals. For example, a second report of a
     * device already listed is dropped, and so is one whose b() equals a stored device address.
     */
    boolean isNewMatch(BleDevice device) {

        if (TextUtils.isEmpty(device.a())) {
            return false;
        }

        // 地址不在已添加的MAC地址列表中
        if (isBound(device.b())) {
            return false;
        }

        return !foundDevices.contains(device);
    }

    private boolean isBound(String socketMac) {
        for (DeviceInfo socket : boundDevices) {
            if (TextUtils.equals(socketMac, socket.getDeviceAddress())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        // Only the icon stops; the found list stays on screen after the scan ends.
        ivSearch.clearAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refusing to turn Bluetooth on closes the picker; accepting runs refreshSwitch again,
        // which now starts a scan.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (RESULT_OK == resultCode) {
                refreshSwitch();
            } else {
                finish();
            }
        }
    }

}
