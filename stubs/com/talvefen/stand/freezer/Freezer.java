package com.talvefen.stand.freezer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in: one car freezer in Bluetooth range (see FreezerStandIn for the protocol and the API
 * tests use). It takes text commands on the write characteristic and answers with its status on
 * the notify characteristic.
 */
public class Freezer extends Peripheral {

    private static final Pattern COMMAND = Pattern.compile("/S(\\d{2})/1/(-?\\d{1,3})");
    /** T28 and T28B switch zones with S01 (status 0 none, 1 left, 2 right, 3 both). */
    private static final List<String> ZONE_TYPES = Arrays.asList("7", "H");
    /** T12R, T20R, YCD12RH and YCD20D2 read unit 2 as heating, in Celsius. */
    private static final List<String> HEATING_TYPES = Arrays.asList("8", "9", "D", "G");

    private final String type;
    private final int room;
    private int status = 1;
    private int unit = 1;
    private int tempLeft;
    private int tempRight;
    private int setLeft;
    private int setRight;
    private int gear = 3;
    private int voltage = 124;
    private int speed = 1;
    private int builtInBattery = -1;
    private int builtInVoltage;
    private boolean failNextWrite;
    private final StringBuilder input = new StringBuilder();
    private final List<String> received = new ArrayList<>();

    /**
     * @param type the type code of the status (DeviceType's code, e.g. "1" T12, "7" T28)
     * @param room 1 one zone, 2 two zones (left and right)
     * @param temp the current temperature of both zones, in Celsius
     * @param set  the set temperature of both zones, in Celsius
     */
    public Freezer(String mac, String type, int room, int temp, int set) {
        super(mac, FreezerStandIn.NAME, FreezerStandIn.SERVICE);
        this.type = type;
        this.room = room;
        tempLeft = tempRight = temp;
        setLeft = setRight = set;
    }

    /** Adds the two built-in battery fields to the status (present 1 or 0, voltage in tenths). */
    public synchronized Freezer builtInBattery(int present, int voltageTenths) {
        builtInBattery = present;
        builtInVoltage = voltageTenths;
        return this;
    }

    /** Every command line it has received, accepted or not, without the "\n", oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** The status as the next report would send it, without its "\n" and without moving on. */
    public synchronized String status() {
        return format();
    }

    /** Applies a command line as if written to it, without answering; false if refused. */
    public synchronized boolean apply(String command) {
        Matcher m = COMMAND.matcher(command.trim());
        return m.matches() && accept(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
    }

    /** Sends its status now, as after a status query; false when no link is up. */
    public boolean report() {
        String text;
        synchronized (this) {
            step();
            text = format() + "\n";
        }
        return notifyText(text);
    }

    /** Sends the fault "/SEE/1/n\n" (n = 1..6); false when no link is up. */
    public boolean reportFault(int n) {
        if (n < 1 || n > 6) {
            throw new IllegalArgumentException("fault " + n);
        }
        return notifyText("/SEE/1/" + n + "\n");
    }

    /** Makes the next packet written to it fail. */
    public synchronized void failNextWrite() {
        failNextWrite = true;
    }

    @Override
    public boolean hasCharacteristic(String service, String characteristic, boolean write) {
        return FreezerStandIn.SERVICE.equalsIgnoreCase(service)
                && (write ? FreezerStandIn.WRITE : FreezerStandIn.NOTIFY).equalsIgnoreCase(characteristic);
    }

    @Override
    public boolean receive(byte[] packet) {
        List<String> lines = new ArrayList<>();
        synchronized (this) {
            if (failNextWrite) {
                failNextWrite = false;
                return false;
            }
            input.append(new String(packet));
            int end;
            while ((end = input.indexOf("\n")) >= 0) {
                lines.add(input.substring(0, end));
                input.delete(0, end + 1);
            }
        }
        for (String line : lines) {
            handle(line);
        }
        return true;
    }

    private void handle(String line) {
        boolean answer;
        synchronized (this) {
            received.add(line);
            Matcher m = COMMAND.matcher(line);
            if (!m.matches()) {
                return;
            }
            int code = Integer.parseInt(m.group(1));
            int value = Integer.parseInt(m.group(2));
            answer = code == 0 ? value == -1 : accept(code, value);
        }
        if (answer) {
            report();
        }
    }

    private boolean accept(int code, int value) {
        switch (code) {
            case 1:
                if (value < 0 || value > (ZONE_TYPES.contains(type) ? 3 : 1)) return false;
                status = value;
                return true;
            case 3:
            case 5:
                if (value < -20 || value > 55) return false;
                if (code == 3) {
                    setLeft = value;
                } else {
                    setRight = value;
                }
                return true;
            case 4:
                if (value < 1 || value > 3) return false;
                gear = value;
                return true;
            case 6:
            case 8:
                if (value < 1 || value > 2) return false;
                speed = value;
                return true;
            case 7:
            case 9:
                if (value < 1 || value > 2) return false;
                unit = value;
                return true;
            default:
                return false;
        }
    }

    /** Each running zone moves one degree toward its set point. */
    private void step() {
        boolean zones = ZONE_TYPES.contains(type);
        if (zones ? status == 1 || status == 3 : status == 1) {
            tempLeft += Integer.signum(setLeft - tempLeft);
        }
        if (zones ? status == 2 || status == 3 : status == 1) {
            tempRight += Integer.signum(setRight - tempRight);
        }
    }

    /** Current temperatures follow the display unit; set temperatures are always Celsius. */
    private String format() {
        boolean fahrenheit = unit == 2 && !HEATING_TYPES.contains(type);
        StringBuilder s = new StringBuilder(String.format(Locale.US, "/S00/%s/%d,%d,%d,%s,%s,%s,%s,%d,%d,%d",
                type, room, status, unit, temp(tempLeft, fahrenheit), temp(tempRight, fahrenheit),
                temp(setLeft, false), temp(setRight, false), gear, voltage, speed));
        if (builtInBattery >= 0) {
            s.append(',').append(builtInBattery).append(',').append(builtInVoltage);
        }
        return s.toString();
    }

    private static String temp(int celsius, boolean fahrenheit) {
        int v = fahrenheit ? Math.round(celsius * 1.8f + 32) : celsius;
        return String.format(Locale.US, "%+03d", v);
    }
}
