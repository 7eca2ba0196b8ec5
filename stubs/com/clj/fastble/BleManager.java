package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.talvefen.stand.freezer.FreezerStandIn;
import com.talvefen.stand.freezer.Peripheral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for FastBle (not served by any registry): scans, connects, notifies and writes for
 * the app. The adapter, its state and the BluetoothDevice objects are the real BluetoothAdapter's;
 * the peripherals in range and what they answer are the device stand-in FreezerStandIn, which init
 * resets for each application. Every callback arrives on the main thread.
 */
public class BleManager {

    private static final String TAG = "FastBle";
    private static final int PACKET_SIZE = 20;
    /** GATT_CONN_TIMEOUT: the status of a link lost to range. */
    private static final int STATUS_LINK_LOST = 8;
    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private BluetoothAdapter adapter;
    private Handler handler;
    private boolean logEnabled;
    private long connectOverTime = 10000L;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private Scan scan;
    private final Map<String, Connection> connections = new HashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        handler = new Handler(Looper.getMainLooper());
        scan = null;
        connections.clear();
        FreezerStandIn.reset();
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    /** The operate timeout in ms: no operation here waits on the radio, so it is not used. */
    public BleManager b(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BluetoothAdapter d() {
        return adapter;
    }

    /** Whether Bluetooth is on. */
    public boolean q() {
        return adapter != null && adapter.isEnabled();
    }

    public BleScanState r() {
        return scan == null ? BleScanState.STATE_IDLE : BleScanState.STATE_SCANNING;
    }

    public void scan(final BleScanCallback callback) {
        if (!q() || scan != null) {
            log("scan refused");
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        final Scan s = new Scan(callback);
        scan = s;
        handler.post(() -> callback.onScanStarted(true));
        // Every peripheral in range is reported in one main-thread pass right after the start,
        // where FastBle reports each one as its advertisement is heard; the pass halts once this
        // scan is stopped or replaced.
        handler.post(() -> {
            for (Peripheral p : FreezerStandIn.peripherals()) {
                if (scan != s) {
                    return;
                }
                if (p.isInRange() && scanRule.accepts(p.name(), p.services())) {
                    BleDevice device = new BleDevice(adapter.getRemoteDevice(p.mac()), p.name());
                    if (!s.found.contains(device)) {
                        s.found.add(device);
                        callback.c(device);
                    }
                }
            }
        });
        handler.postDelayed(s, scanRule.getScanTimeOut());
    }

    /** Stops the running scan. */
    public void m() {
        if (scan != null) {
            handler.removeCallbacks(scan);
            handler.post(scan);
            scan.stop();
        }
    }

    /** Stops the running scan. */
    public void o() {
        m();
    }

    /** Switches Bluetooth off: the scan stops and every link is lost. */
    public void p() {
        if (q()) {
            adapter.disable();
            // The system's notice of the change, which Robolectric's adapter does not send.
            context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
            m();
            for (Connection c : new ArrayList<>(connections.values())) {
                c.onLost();
            }
        }
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        if (!q()) {
            handler.post(() -> callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!")));
            return null;
        }
        log("connect " + device.c());
        callback.a();
        // The GATT callback is left empty: link events come from the Peripheral through
        // Connection, where FastBle follows the link through its own BluetoothGattCallback.
        BluetoothGatt gatt = device.d().connectGatt(context, false, new BluetoothGattCallback() {
        });
        Connection c = new Connection(device, callback, gatt, FreezerStandIn.peripheral(device.b()));
        Connection old = connections.put(device.b(), c);
        if (old != null) {
            old.close();
        }
        handler.postDelayed(c.timeout, connectOverTime);
        if (c.peripheral != null) {
            c.peripheral.connect(c);
        }
        return gatt;
    }

    /** Whether the device is connected. */
    public boolean i(BleDevice device) {
        Connection c = connections.get(device.b());
        return c != null && c.up;
    }

    /** Disconnects the device (an active disconnect). */
    public void j(BleDevice device) {
        Connection c = connections.remove(device.b());
        if (c != null) {
            boolean wasUp = c.up;
            c.close();
            if (wasUp) {
                // The status is always 0 here, where FastBle passes on the status its GATT
                // callback got.
                handler.post(() -> c.callback.onDisConnected(true, c.device, c.gatt, 0));
            }
        }
    }

    /** Disconnects every device and stops scanning. */
    public void t() {
        for (Connection c : new ArrayList<>(connections.values())) {
            j(c.device);
        }
        m();
    }

    public void notify(BleDevice device, String service, String characteristic, BleNotifyCallback callback) {
        Connection c = connections.get(device.b());
        if (c == null || !c.up) {
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
        } else if (!c.peripheral.hasCharacteristic(service, characteristic, false)) {
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!")));
        } else {
            c.notifyCallback = callback;
            handler.post(callback::c);
        }
    }

    /** Writes the data in packets of at most 20 bytes, one onWriteSuccess each. */
    public void write(BleDevice device, String service, String characteristic, byte[] data, BleWriteCallback callback) {
        Connection c = connections.get(device.b());
        if (data == null) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "data is Null!")));
        } else if (c == null || !c.up) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
        } else if (!c.peripheral.hasCharacteristic(service, characteristic, true)) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!")));
        } else {
            final List<byte[]> packets = new ArrayList<>();
            for (int n = 0; n < data.length; n += PACKET_SIZE) {
                packets.add(Arrays.copyOfRange(data, n, Math.min(data.length, n + PACKET_SIZE)));
            }
            handler.post(() -> {
                for (int n = 0; n < packets.size(); n++) {
                    if (!c.up) {
                        callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                        return;
                    }
                    if (!c.peripheral.receive(packets.get(n))) {
                        callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!"));
                        return;
                    }
                    callback.onWriteSuccess(n + 1, packets.size(), packets.get(n));
                }
            });
        }
    }

    private void log(String msg) {
        if (logEnabled) {
            Log.d(TAG, msg);
        }
    }

    /** A running scan; running it ends the scan. */
    private class Scan implements Runnable {
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();
        boolean stopped;

        Scan(BleScanCallback callback) {
            this.callback = callback;
        }

        void stop() {
            if (scan == this) {
                scan = null;
            }
        }

        @Override
        public void run() {
            if (!stopped) {
                stopped = true;
                stop();
                callback.onScanFinished(found);
            }
        }
    }

    /** One link to a peripheral, from connect until it ends. */
    private class Connection implements Peripheral.Link {
        final BleDevice device;
        final BleGattCallback callback;
        final BluetoothGatt gatt;
        final Peripheral peripheral;
        final Runnable timeout = this::timeOut;
        boolean up;
        BleNotifyCallback notifyCallback;

        Connection(BleDevice device, BleGattCallback callback, BluetoothGatt gatt, Peripheral peripheral) {
            this.device = device;
            this.callback = callback;
            this.gatt = gatt;
            this.peripheral = peripheral;
        }

        boolean current() {
            return connections.get(device.b()) == this;
        }

        void close() {
            up = false;
            handler.removeCallbacks(timeout);
            if (peripheral != null) {
                peripheral.disconnect(this);
            }
            gatt.close();
        }

        void timeOut() {
            if (current() && !up) {
                connections.remove(device.b());
                close();
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        }

        @Override
        public void onConnected() {
            handler.post(() -> {
                if (current() && !up && peripheral.isConnected()) {
                    handler.removeCallbacks(timeout);
                    up = true;
                    log("connected " + device.c());
                    callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS);
                }
            });
        }

        @Override
        public void onNotify(byte[] packet) {
            handler.post(() -> {
                if (current() && up && notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(packet);
                }
            });
        }

        @Override
        public void onLost() {
            // A link lost before its success was delivered leaves the connect to its timeout.
            if (current() && up) {
                connections.remove(device.b());
                close();
                handler.post(() -> callback.onDisConnected(false, device, gatt, STATUS_LINK_LOST));
            }
        }
    }
}
