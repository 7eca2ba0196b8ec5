package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Replacement for FastBle (not served by any registry): a peripheral as the app sees it. a() is
 * its name (the advertised one when found by a scan), b() its MAC, c() the key for logs (name and
 * MAC), d() the BluetoothDevice. Two are equal when their MAC is.
 */
public class BleDevice implements Parcelable {

    private final BluetoothDevice device;
    private final String name;

    public BleDevice(BluetoothDevice device) {
        this(device, null);
    }

    /** A device heard advertising under that name. */
    public BleDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    protected BleDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        name = in.readString();
    }

    public String a() {
        // Prefers the advertised name, where FastBle's BleDevice reads the name from the
        // BluetoothDevice.
        return name != null ? name : device.getName();
    }

    public String b() {
        return device.getAddress();
    }

    public String c() {
        return a() + b();
    }

    public BluetoothDevice d() {
        return device;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && b().equals(((BleDevice) o).b());
    }

    @Override
    public int hashCode() {
        return b().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeString(name);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
