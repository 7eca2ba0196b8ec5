/*
 * Runs BleHelper under Robolectric against FreezerStandIn's peripherals, moving time only through
 * idle on the main looper. One test records each scan callback in events to check which devices
 * pass and when the scan ends. The other grants exactly what BleHelper requested and expects
 * BleHelper's own check to pass.
 */
package com.talvefen.indelb.freezer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.clj.fastble.data.BleDevice;
import com.talvefen.stand.freezer.FreezerStandIn;
import com.talvefen.stand.freezer.Peripheral;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules BleHelper sets up for the whole app: its scan rule and scan timeout, and a permission
 * request that satisfies its own permission check.
 */
@RunWith(RobolectricTestRunner.class)
public class BleHelperTest {

    private final List<String> events = new ArrayList<>();

    @Before
    public void bluetoothOn() {
        // BleManager.scan answers onScanStarted(false) while the adapter is off, so Bluetooth is
        // switched on before each test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Runs the main-looper tasks that fall due within millis; posted scan results and the delayed
     * scan end fire only here.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void scanKeepsOnlyExactNameWithServiceAndEndsAfterTenSeconds() {
        // Both of these peripherals must fail the rule: this name only starts with
        // FreezerStandIn.NAME, and the next one advertises another service UUID.
        FreezerStandIn.add(new Peripheral("D0:B5:C2:00:00:99", FreezerStandIn.NAME + "2", FreezerStandIn.SERVICE));
        FreezerStandIn.add(new Peripheral("D0:B5:C2:00:00:98", FreezerStandIn.NAME, "0000180d-0000-1000-8000-00805f9b34fb"));
        BleHelper helper = BleHelper.getInstance();

        assertTrue(helper.startScan(new BleCallbacks.ScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                events.add("started " + success);
            }

            @Override
            public void onScanning(BleDevice device) {
                events.add(device.b());
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
                events.add("finished " + list.size());
            }
        }));
        // At 9 s, before the 10 s timeout, the scan is still running and has reported its start
        // and the three accepted MACs.
        idle(9000);
        assertTrue(helper.isScanning());
        assertEquals(Arrays.asList("started true", FreezerStandIn.T12_MAC, FreezerStandIn.T28_MAC, FreezerStandIn.T20_MAC), events);

        // The last second reaches the timeout, which ends the scan and delivers a found list of
        // three as the fifth event.
        idle(1000);
        assertFalse(helper.isScanning());
        assertEquals("finished 3", events.get(4));
    }

    @Test
    public void grantingWhatIsRequestedPassesTheCheck() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(BleHelper.checkBlePermissions(activity));

        // While permissions are missing, this returns false and records a request; granting
        // exactly that request's array must satisfy the check.
        assertFalse(BleHelper.requestBlePermissions(activity, 4));
        String[] requested = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(requested);

        assertTrue(BleHelper.checkBlePermissions(activity));
        assertTrue(BleHelper.requestBlePermissions(activity, 4));
    }
}
