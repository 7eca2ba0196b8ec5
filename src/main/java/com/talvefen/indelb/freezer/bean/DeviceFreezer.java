/*
 * Turns a comma-separated device status line into a DeviceFreezer, requiring at least ten fields
 * and reading two optional battery fields after them. A shorter line shows an error toast through
 * the shared static context and yields null. Parse errors inside a long enough line are caught,
 * and the fields not yet read keep their defaults.
 */
package com.talvefen.indelb.freezer.bean;

import android.content.Context;

import com.talvefen.indelb.freezer.util.ToastUtil;

import java.io.Serializable;

public class DeviceFreezer implements Serializable {

    /**
     * The context is static, so parse uses the application context of whichever instance was
     * constructed last; holding no Activity keeps a closed screen from staying in memory.
     */
    private static Context context;

    public int deviceRoomType = 1;
    public int deviceStatus = 0;
    public int tempUnit = 1;
    public String tempLeft = "0";
    public String tempRight = "0";
    public String tempLeftSet = "0";
    public String tempRightSet = "0";
    public int battery_gear = 1;
    public float voltage = 0;
    public int compressor_speed = 1;
    public int built_in_battery = 0;
    public float built_in_battery_voltage = 0;
    public boolean hasStatus = false;

    public DeviceFreezer(Context context) {
        // parse passes the static context on, which is null until a screen has made one
        this.context=context == null ? null : context.getApplicationContext();
    }

    public static DeviceFreezer parse(String status) {
        // The -1 limit keeps trailing empty fields, so "a,b," counts as three fields, and an empty
        // field fails its own parse instead of shortening the array.
        String[] data = status.split(",", -1);
        DeviceFreezer deviceFreezer=new DeviceFreezer(context);
        if (data.length >= 10) {
            try {
                deviceFreezer.deviceRoomType = Integer.parseInt(data[0]);
                deviceFreezer.deviceStatus = Integer.parseInt(data[1]);
                deviceFreezer.tempUnit = Integer.parseInt(data[2]);
                // Every '+' is removed from the temperature fields, so "+3" is stored as "3" while
                // "-2" stays as it is.
                data[3] = data[3].replace("+", "");
                deviceFreezer.tempLeft = data[3];
                data[4] = data[4].replace("+", "");
                deviceFreezer.tempRight = data[4];
                data[5] = data[5].replace("+", "");
                deviceFreezer.tempLeftSet = data[5];
                data[6] = data[6].replace("+", "");
                deviceFreezer.tempRightSet = data[6];
                deviceFreezer.battery_gear = Integer.parseInt(data[7]);
                // Parsed as an int, so a decimal such as "12.5" throws and stops the parse at this
                // field.
                deviceFreezer.voltage = Integer.parseInt(data[8]);
                deviceFreezer.compressor_speed = Integer.parseInt(data[9]);
                if( data.length >= 11 ){
                    deviceFreezer.built_in_battery = Integer.parseInt( data[ 10 ] );
                    if( data.length >= 12 ){
                        deviceFreezer.built_in_battery_voltage = Integer.parseInt( data[ 11 ] );
                    }
                }
                // Set last, so hasStatus is true only when every field present parsed; callers
                // still receive the object when it stays false.
                deviceFreezer.hasStatus = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return deviceFreezer;
        }
        ToastUtil.showText(context,"全状态错误");
        return null;
    }
}
