/*
 * Feeds fixed strings to the parsers and checks the fields they fill, the null returned for
 * malformed input, and that toString rebuilds the same string where a round trip exists.
 */
package com.talvefen.indelb.freezer.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvefen.indelb.freezer.status.StatusParser;
import com.talvefen.indelb.freezer.util.DeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The status and timer strings the freezer and the socket send, read back by the beans. */
@RunWith(RobolectricTestRunner.class)
public class ParseTest {

    @Test
    public void freezerStatusOfTwelveTenAndTooFewFields() {
        new DeviceFreezer(RuntimeEnvironment.getApplication());

        // The field positions as asserted are: 0 room type, 2 unit, 3 to 6 temperatures with the
        // plus sign dropped, 7 battery gear, 8 voltage, 9 compressor speed, and 10 and 11 the
        // built-in battery and its voltage.
        DeviceFreezer full = DeviceFreezer.parse("2,1,1,+05,-18,+04,-20,2,124,3,1,126");
        assertTrue(full.hasStatus);
        assertEquals(2, full.deviceRoomType);
        assertEquals("05", full.tempLeft);
        assertEquals("-18", full.tempRight);
        assertEquals("04", full.tempLeftSet);
        assertEquals("-20", full.tempRightSet);
        assertEquals(2, full.battery_gear);
        assertEquals(124f, full.voltage, 0f);
        assertEquals(3, full.compressor_speed);
        assertEquals(1, full.built_in_battery);
        assertEquals(126f, full.built_in_battery_voltage, 0f);

        // Ten fields still parse, and the built-in battery fields are then left at 0.
        DeviceFreezer ten = DeviceFreezer.parse("1,0,2,+41,+39,+40,+40,1,118,2");
        assertTrue(ten.hasStatus);
        assertEquals(2, ten.tempUnit);
        assertEquals("41", ten.tempLeft);
        assertEquals(0, ten.built_in_battery);

        // a field that is no number stops parsing: the object comes back without status
        DeviceFreezer bad = DeviceFreezer.parse("1,0,1,+05,+05,+05,+05,x,118,2");
        // Fields read before the bad one are kept, as tempLeft shows.
        assertFalse(bad.hasStatus);
        assertEquals("05", bad.tempLeft);
        assertEquals(1, bad.battery_gear);

        // Nine fields are too few and give null.
        assertNull(DeviceFreezer.parse("1,0,1,+05,+05,+05,+05,1,118"));
    }

    @Test
    public void daojishiParseAndToString() {
        // A count, then entries of type, remaining time and action; type 01 lands in the chakong
        // list and 02 in the USB list, and the count reads as "2" without its leading zero.
        Daojishi d = Daojishi.parse("02;01,30,1;02,10,0");
        assertEquals("2", d.count);
        assertTrue(d.hasChakongDaojishi());
        assertEquals("30", d.getChakongDaojishi().get(0).remainingTime);
        assertEquals("0", d.getUSBDaojishi().get(0).action);
        assertEquals("02;01,30,1;02,10,0", d.toString());

        // fewer entries than the count: the ones read are kept
        Daojishi shortList = Daojishi.parse("03;02,10,0");
        assertFalse(shortList.hasChakongDaojishi());
        // toString writes the count of the entries kept, zero-padded to two digits.
        assertEquals("01;02,10,0", shortList.toString());
    }

    @Test
    public void socketTimerParseAndToString() {
        String wire = "01(1;02;1;01,1,0830,7F;0;02,1,2200,81)";
        SocketTimer timer = SocketTimer.parse(wire);
        assertEquals(wire, timer.toString());
        assertTrue(timer.isOn01());
        assertFalse(timer.isOn02());
        // Week "7F" yields flag 0 false and flags 1 and 7 true.
        boolean[] week = timer.getWeek01Boolean();
        assertFalse(week[0]);
        assertTrue(week[1] && week[7]);
        assertEquals("81", SocketTimer.getWeekString(timer.getWeek02Boolean()));

        // A timer block with too few fields, or with no brackets at all, gives null.
        assertNull(SocketTimer.parse("01(1;02;1;01,1)"));
        assertNull(SocketTimer.parse("01 no brackets"));
    }

    @Test
    public void deviceTypeFromCode() {
        // Codes map to types, and unknown or null codes fall back to Base.
        assertEquals(DeviceType.T28, DeviceType.getType("7"));
        assertEquals(DeviceType.YCD20C, DeviceType.getType("a"));
        assertEquals(DeviceType.Base, DeviceType.getType("Z"));
        assertEquals(DeviceType.Base, DeviceType.getType(null));
    }

    @Test
    public void socketStatusFromS00AndS03() {
        // The first field is the chakong state: "1,0" is open and "0,1" is closed.
        assertTrue(StatusParser.parse("1,0").isChakongOpen());
        assertFalse(StatusParser.parse("0,1").isChakongOpen());
        assertNull(StatusParser.parse(null));

        AppNetworkStatus status = new AppNetworkStatus();
        // the http form starts with a time field longer than 10 characters, which is dropped
        status.setS00("1700000000000,1,0");
        // Only the part after the dropped field is stored and parsed.
        assertEquals("1,0", status.getS00());
        assertTrue(status.mHardwareSocketStatus.isChakongOpen());
        status.setS00("0,1");
        assertFalse(status.mHardwareSocketStatus.isChakongOpen());

        AppDatas datas = new AppDatas();
        // setS03 reads the power as an int, and null resets it to 0.
        datas.setS03("120");
        assertEquals(120, datas.mChakongCurrentPower);
        datas.setS03(null);
        assertEquals(0, datas.mChakongCurrentPower);
    }
}
