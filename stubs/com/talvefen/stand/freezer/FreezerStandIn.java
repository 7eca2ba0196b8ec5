package com.talvefen.stand.freezer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the devices: the car freezers (and one other peripheral) within Bluetooth range of
 * the phone. The freezer is a device, not rebuilt; the FastBle replacement in stubs/com/clj/fastble
 * uses this as its radio, so the app scans, connects, writes and gets notifications as on a phone.
 *
 * Protocol (as the app speaks it): each freezer advertises the name "SimpleBLEPeripheral" and the
 * service fff0; commands are written to fff1 as text lines "/Sxx/1/NNN\n" (they may be split over
 * packets); it answers on fff4 in notifications of at most 20 bytes. "/S00/1/-01\n" asks for the
 * status; S01 power 0/1 (on T28/T28B the zones: 0 none, 1 left, 2 right, 3 both), S03/S05 the
 * left/right set temperature (-20..55), S04 battery gear 1..3, S06/S08 mode (compressor speed)
 * 1/2, S07/S09 unit 1/2 (unit 2 is Fahrenheit, or heating on T12R/T20R/YCD12RH/YCD20D2). Each
 * accepted command is answered with the new status; others get no answer. The status is
 * "/S00/type/room,status,unit,tempL,tempR,setL,setR,gear,voltage,speed[,builtInBattery,
 * builtInVoltage]\n" (temperatures "+05"/"-18", current ones in the display unit, set ones in
 * Celsius; voltages in tenths of a volt). Running zones move one degree toward their set point with
 * each report.
 *
 * API for tests (static state; BleManager.init resets it for each new application):
 * <ul>
 * <li>{@link #reset()}: back to the default peripherals, all in range and disconnected.</li>
 * <li>Defaults: {@link #T12_MAC} a single-zone T12 (type "1", room 1, on, +05 toward +02),
 *     {@link #T28_MAC} a dual-zone T28 (type "7", room 2, both zones on, +03 toward -18),
 *     {@link #T20_MAC} a dual-zone T20 (type "6", room 2, on, +04 toward -02, with the built-in
 *     battery fields 1 and 252), {@link #OTHER_MAC} a peripheral "HeartRateSensor" (service 180d)
 *     that the app's scan rule drops. All freezers start at unit 1, gear 3, 124 (12.4 V),
 *     speed 1.</li>
 * <li>{@link #freezer(String mac)}: one freezer by MAC
 *     (in range or not), or null; {@link #add(Peripheral)}: one more peripheral, e.g.
 *     {@code add(new Freezer("D0:B5:C2:00:00:08", "8", 1, 5, 2))}.</li>
 * <li>On a Freezer: {@code mac()}, {@code name()}, {@code isConnected()}, {@code received()} (the command lines it got, without "\n"),
 *     {@code status()} (its status line now), {@code apply("/S01/1/000")} (change its state without
 *     an answer, e.g. before the app connects), {@code report()} (send its status now),
 *     {@code reportFault(n)} (send "/SEE/1/n\n"), {@code failNextWrite()} (the app's next write
 *     fails), {@code setInRange(false)} (gone: a link drops as a passive disconnect, a connect waits
 *     until it is back or the 30 s connect timeout), {@code builtInBattery(1, 252)}.</li>
 * </ul>
 */
public final class FreezerStandIn {

    public static final String NAME = "SimpleBLEPeripheral";
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000fff4-0000-1000-8000-00805f9b34fb";

    public static final String T12_MAC = "D0:B5:C2:00:00:01";
    public static final String T28_MAC = "D0:B5:C2:00:00:07";
    public static final String T20_MAC = "D0:B5:C2:00:00:06";
    public static final String OTHER_MAC = "F4:5E:AB:00:00:0D";

    private static final List<Peripheral> PERIPHERALS = new ArrayList<>();

    static {
        reset();
    }

    private FreezerStandIn() {
    }

    public static synchronized void reset() {
        PERIPHERALS.clear();
        PERIPHERALS.add(new Freezer(T12_MAC, "1", 1, 5, 2));
        Freezer t28 = new Freezer(T28_MAC, "7", 2, 3, -18);
        t28.apply("/S01/1/003");
        PERIPHERALS.add(t28);
        Freezer t20 = new Freezer(T20_MAC, "6", 2, 4, -2).builtInBattery(1, 252);
        PERIPHERALS.add(t20);
        PERIPHERALS.add(new Peripheral(OTHER_MAC, "HeartRateSensor", "0000180d-0000-1000-8000-00805f9b34fb"));
    }

    public static synchronized void add(Peripheral peripheral) {
        PERIPHERALS.add(peripheral);
    }

    /** Every peripheral, in range or not. */
    public static synchronized List<Peripheral> peripherals() {
        return new ArrayList<>(PERIPHERALS);
    }

    public static synchronized Peripheral peripheral(String mac) {
        for (Peripheral p : PERIPHERALS) {
            if (p.mac().equalsIgnoreCase(mac)) {
                return p;
            }
        }
        return null;
    }

    public static Freezer freezer(String mac) {
        Peripheral p = peripheral(mac);
        return p instanceof Freezer ? (Freezer) p : null;
    }
}
