/*
 * Drives the add-a-freezer flow under Robolectric. The list screen starts DeviceAddActivity_ for a
 * result, and the scan screen is then built from that same intent. A row is clicked, and the scan
 * screen's result intent is fed back into the list. All helpers read the list field that listShown
 * sets, so that before-method must run first. The static idle, save and state come from
 * MainActivityTest; idle advances the main looper clock rather than real time.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static com.talvefen.indelb.freezer.ui.activity.MainActivityTest.idle;
import static com.talvefen.indelb.freezer.ui.activity.MainActivityTest.save;
import static com.talvefen.indelb.freezer.ui.activity.MainActivityTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.clj.fastble.data.BleDevice;
import com.talvefen.indelb.freezer.database.DeviceInfo;
import com.talvefen.indelb.freezer.database.DeviceInfoManager;
import com.talvefen.indelb.general.R;
import com.talvefen.stand.freezer.FreezerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Adding a freezer: the list's add entries open DeviceAddActivity_, which scans for new freezers
 * and hands the picked one back.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddActivityTest {

    private final MainActivityTest phone = new MainActivityTest();
    private MainActivity_ list;

    @Before
    public void listShown() {
        // Must come before save, because phoneReady deletes every saved device; in the other order
        // T12 would be wiped and the later row count of 2 would fail.
        phone.phoneReady();
        save(FreezerStandIn.T12_MAC, "T12");
        list = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        // A second of looper time lets the work posted while the list opens run before the tests
        // touch it.
        idle(1000);
    }

    private ShadowActivity.IntentForResult openAdd() {
        // The returned request carries the intent and request code that are later handed back to
        // the list through receiveResult.
        list.addDeviceLayout.performClick();
        return shadowOf(list).getNextStartedActivityForResult();
    }

    private static DeviceAddActivity_ start(Intent intent) {
        // Built from the list's own intent so any extras the list put in are present. Half a
        // second of looper time lets the first scan deliver rows before they are read.
        DeviceAddActivity_ activity = Robolectric.buildActivity(DeviceAddActivity_.class, intent).setup().get();
        idle(500);
        return activity;
    }

    private static BleDevice listed(DeviceAddActivity activity, int position) {
        // Casts the adapter item directly, so this throws if the adapter ever holds something
        // other than BleDevice.
        return (BleDevice) activity.listBluetooth.getAdapter().getItem(position);
    }

    @Test
    public void aPickedFreezerIsSavedMarkedFoundAndOpened() {
        ShadowActivity.IntentForResult request = openAdd();
        // Request code 2 is the code that receiveResult later sends back to the list together with
        // the picked device.
        assertEquals(2, request.requestCode);
        assertEquals(DeviceAddActivity_.class.getName(), request.intent.getComponent().getClassName());
        // rightText is a second way into the same screen; its request is only checked for the
        // target class and is not used further.
        list.rightText.performClick();
        assertEquals(DeviceAddActivity_.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());

        DeviceAddActivity_ add = start(request.intent);
        BleDevice picked = listed(add, 0);
        // getView builds a fresh row for position 0, and clicking it must pick that row's device
        // and finish with RESULT_OK.
        add.listBluetooth.getAdapter().getView(0, null, add.listBluetooth).performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Passing the result back makes the list save the device with type "0" and
        // FreezerStandIn's name. It then adds a second row, shown as found, after T12 and opens
        // IndexActivity_ for the picked device.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        DeviceInfo saved = DeviceInfoManager.getInstance(add).getDeviceByAddress(picked.b());
        assertEquals("0", saved.getDeviceType());
        assertEquals(FreezerStandIn.NAME, saved.getDeviceName());
        assertEquals(2, list.deviceAdapter.getCount());
        assertEquals(list.getString(R.string.device_found), state(list, 1));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(IndexActivity_.class.getName(), opened.getComponent().getClassName());
        assertEquals(picked.b(), opened.getStringExtra(IndexActivity_.EXTRA_DEVICE_ADDRESS));
        assertEquals("0", opened.getStringExtra(IndexActivity_.EXTRA_DEVICE_TYPE));
    }

    @Test
    public void onlyNewFreezersAreOfferedOnceWhileTheSearchIconTurns() {
        DeviceAddActivity_ add = start(openAdd().intent);
        // Exactly two rows are offered, and neither T12_MAC, saved in setup, nor OTHER_MAC may
        // appear among them.
        assertEquals(2, add.listBluetooth.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            assertFalse(FreezerStandIn.T12_MAC.equals(listed(add, i).b()));
            assertFalse(FreezerStandIn.OTHER_MAC.equals(listed(add, i).b()));
        }
        // The search icon animates while the scan runs. Ten seconds of looper time end the scan,
        // and the animation is cleared.
        assertNotNull(add.ivSearch.getAnimation());

        idle(10000);
        assertNull(add.ivSearch.getAnimation());
        add.btnSearch.performClick();
        // the new scan's start empties the list before anything is found again
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(0, add.listBluetooth.getCount());
        idle(500);
        assertNotNull(add.ivSearch.getAnimation());
        assertEquals(2, add.listBluetooth.getAdapter().getCount());
        // After the restart, the two rows must hold different devices, so nothing is listed twice.
        assertFalse(listed(add, 0).equals(listed(add, 1)));
    }

    @Test
    public void theSwitchTurnsBluetoothOffOrAsksToTurnItOn() {
        DeviceAddActivity_ add = start(openAdd().intent);
        // With Bluetooth on, the switch turns the adapter off at once. The icon swap is posted,
        // hence idle(0) before reading the background.
        add.btnSwitch.performClick();
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        idle(0);
        assertEquals(R.drawable.switch_off, shadowOf(add.btnSwitch.getBackground()).getCreatedFromResId());

        add.btnSwitch.performClick();
        // With Bluetooth off, the same switch instead asks the system to enable it, and refusing
        // that request finishes the screen.
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(add).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(add.isFinishing());
    }
}
