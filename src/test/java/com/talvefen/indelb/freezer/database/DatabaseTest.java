/*
 * Exercises DeviceInfoManager, TemperDataListManager and DatabaseHelper on a real SQLite file.
 * Devices are saved, updated and deleted by address; temperature status strings are stored with
 * both units derived; and a file with a higher version number is rebuilt by the helper.
 */
package com.talvefen.indelb.freezer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvefen.indelb.freezer.bean.TemperDataBean;
import com.talvefen.indelb.freezer.bean.TemperDataBean2;
import com.talvefen.indelb.freezer.bean.TemperListBean;
import com.talvefen.sdk.util.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own tables, on the SQLite database that Robolectric runs. The helpers are singletons
 * that keep their database for the whole test run, so each test counts only its own rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceSavedFoundRetypedAndDeleted() {
        DeviceInfoManager manager = DeviceInfoManager.getInstance(context);
        // Counted first because rows from earlier tests may still be there.
        int stored = manager.getAllDevices().size();
        String address = "C8:FD:19:00:00:01";
        DeviceInfo device = new DeviceInfo();
        device.setDeviceAddress(address);
        device.setDeviceName("SimpleBLEPeripheral");
        device.setDeviceType("0");
        manager.saveDevice(device);

        // a new object with an address already stored updates that row
        DeviceInfo again = new DeviceInfo();
        again.setDeviceAddress(address);
        again.setDeviceName("Freezer");
        again.setDeviceType("0");
        manager.saveDevice(again);
        // Two saves with one address add only one row, which holds the later name.
        assertEquals(stored + 1, manager.getAllDevices().size());
        assertEquals("Freezer", manager.getDeviceByAddress(address).getDeviceName());

        manager.updateDeviceType(address, "7");
        assertEquals("7", manager.getDeviceByAddress(address).getDeviceType());

        manager.deleteDevice(address);
        assertNull(manager.getDeviceByAddress(address));
        assertEquals(stored, manager.getAllDevices().size());
    }

    @Test
    public void readingsSavedUnderTodayAndDeviceWithBothUnits() {
        TemperDataManager manager = TemperDataListManager.getInstance(context);
        // nanoTime keeps the id unique, so no other test's readings mix in.
        String deviceId = "dev" + System.nanoTime();
        // The arguments are timestamp, status string, device type and device id; the third status
        // field picks the unit, 1 for Celsius and 2 for Fahrenheit.
        manager.saveTemperData("1000", "2,1,1,+05,-18,+04,-20,2,124,3", "7", deviceId);
        manager.saveTemperData("2000", "2,1,2,+91,+00,+40,+40,2,124,3", "7", deviceId);
        manager.saveTemperData("3000", "2,1,1,+05.4,+02.2,+04,-20,2,124,3", "7", deviceId);

        // Readings are filed under today's date, the part before the space.
        String today = DateTimeUtil.getCurrentDateTime().split(" ")[0];
        TemperListBean list = manager.findTemperList(today, deviceId);
        List<TemperDataBean> left = new ArrayList<>(list.getData01());
        List<TemperDataBean2> right = new ArrayList<>(list.getData02());
        assertEquals(3, left.size());
        assertEquals(3, right.size());

        // Celsius: tf = tc * 1.8 + 32, rounded half up
        assertEquals("1000", left.get(0).getTimestamp());
        assertEquals("5", left.get(0).getTc());
        // 5 * 1.8 + 32 = 41, and -18 gives -0.4, which rounds to 0.
        assertEquals("41", left.get(0).getTf());
        assertEquals("-18", right.get(0).getTc());
        assertEquals("0", right.get(0).getTf());
        // Fahrenheit: tc = (tf - 32) / 1.8, rounded half up
        assertEquals("91", left.get(1).getTf());
        // (91 - 32) / 1.8 = 32.8 gives 33, and 0 gives -17.8, which rounds to -18.
        assertEquals("33", left.get(1).getTc());
        assertEquals("0", right.get(1).getTf());
        assertEquals("-18", right.get(1).getTc());
        // a reading with a decimal part is rounded half up in both units
        assertEquals("5", left.get(2).getTc());
        assertEquals("42", left.get(2).getTf());
        assertEquals("2", right.get(2).getTc());
        assertEquals("36", right.get(2).getTf());

        // A device with no readings gives null, not an empty list.
        assertNull(manager.findTemperList(today, deviceId + "x"));
    }

    @Test
    public void aDatabaseFromANewerVersionIsRebuiltWhenOpened() throws Exception {
        // This plain helper creates the same file at version 4 with no tables of its own.
        SQLiteOpenHelper newer = new SQLiteOpenHelper(context, "indelb_freezer.db", null, 4) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        newer.getWritableDatabase();
        // Closed so that DatabaseHelper opens the file by itself.
        newer.close();

        DatabaseHelper helper = new DatabaseHelper(context);
        // Opening over a version-4 file leaves the helper's database at version 3 with an empty
        // device table, so the file was rebuilt.
        assertEquals(3, helper.getWritableDatabase().getVersion());
        assertEquals(0, helper.getDao(DeviceInfo.class).countOf());
        helper.close();
    }
}
