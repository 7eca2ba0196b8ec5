/*
 * Keeps one shared Freezer with device type, status, running mode, unit, left and right current
 * and set temperatures, gear and battery, all read and written through getters and setters. The
 * temperatures are ints while the other values are strings.
 */
package com.talvefen.indelb.freezer.bean;

import java.io.Serializable;

public class Freezer implements Serializable {
    // 设备类型
    String deviceType;

    // 设备状态
    String status;

    // 运行模式
    String runningMode;

    // 显示单位
    String unitType;

    // 左箱当前温度
    int leftTemp;

    // 右箱当前温度
    int rightTemp;

    // 左箱设定温度
    int leftSetTemp;

    // 右箱设定温度
    int rightSetTemp;

    // 电池档位
    String gear;

    // 电池电量
    String battery;

    /**
     * Private so that instances come only from getInstance.
     */
    private Freezer() {
    }

    /**
     * Null until getInstance first runs.
     */
    private static Freezer instance = null;

    /**
     * Creates the single instance on the first call, without locking; every caller then shares and
     * changes the same object.
     */
    public static Freezer getInstance() {
        if (instance == null)
            instance = new Freezer();
        return instance;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRunningMode() {
        return runningMode;
    }

    /**
     * Only the exact string "1" gives 冷藏; any other value gives 冷冻, and a null runningMode throws
     * NullPointerException.
     */
    public String getRunningModeString() {
        if (runningMode.equals("1"))
            return "冷藏";
        else
            return "冷冻";
    }

    public void setRunningMode(String runningMode) {
        this.runningMode = runningMode;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public int getLeftTemp() {
        return leftTemp;
    }

    public void setLeftTemp(int leftTemp) {
        this.leftTemp = leftTemp;
    }

    public int getRightTemp() {
        return rightTemp;
    }

    public void setRightTemp(int rightTemp) {
        this.rightTemp = rightTemp;
    }

    public int getLeftSetTemp() {
        return leftSetTemp;
    }

    public void setLeftSetTemp(int leftSetTemp) {
        this.leftSetTemp = leftSetTemp;
    }

    public int getRightSetTemp() {
        return rightSetTemp;
    }

    public void setRightSetTemp(int rightSetTemp) {
        this.rightSetTemp = rightSetTemp;
    }

    public String getGear() {
        return gear;
    }

    public void setGear(String gear) {
        this.gear = gear;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void parse(String content) {

    }

}
