/*
 * Row of tb_device with address, name and type columns and an _id that ORMLite generates when the
 * row is created. The fields are set and read through plain accessors with no checks, so null or
 * empty values are stored as given.
 */
package com.talvefen.indelb.freezer.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 已添加的蓝牙设备
 */
@DatabaseTable(tableName = "tb_device")
public class DeviceInfo {

    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField(columnName = "DEVICE_ADDRESS")
    private String deviceAddress;
    @DatabaseField(columnName = "DEVICE_NAME")
    private String deviceName;
    @DatabaseField(columnName = "DEVICE_TYPE")
    private String deviceType;

    public int get_id() {
        return _id;
    }
    public void set_id(int _id) {
        this._id = _id;
    }
    public String getDeviceAddress() {
        return deviceAddress;
    }
    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
    public String getDeviceName() {
        return deviceName;
    }
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public String getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
