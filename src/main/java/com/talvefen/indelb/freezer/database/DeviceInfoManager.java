/*
 * Keeps one process-wide ORMLite Dao for DeviceInfo rows and offers lookup, save, delete and type
 * update of Bluetooth devices keyed by the DEVICE_ADDRESS column. Each method first checks that
 * the Dao exists; if the constructor could not get it, reads return null and writes do nothing.
 * saveDevice and updateDeviceType go through getDeviceByAddress, so a device with no id is matched
 * to its stored row by address. SQL errors are printed and swallowed.
 */
package com.talvefen.indelb.freezer.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.talvefen.sdk.util.LogUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * 所有设备
 */
public class DeviceInfoManager {
    /**
     * Dao 是一个OrmLite对象，该对象能把sqlite的操作按对象的操作来进行
     * <p>
     * 对应DeviceInfo表
     */
    private Dao<DeviceInfo, ?> deviceDao = null;
    private Context context;
    private static volatile DeviceInfoManager instance;

    public static DeviceInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                if (instance == null) {//单例创建
                    instance = new DeviceInfoManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DeviceInfoManager(Context context) {
        this.context = context;
        try {
            LogUtil.debug("-------->start");
            // If getDao throws, deviceDao stays null for the life of the singleton and every
            // method below does nothing.
            deviceDao = DatabaseHelper.getInstance(context).getDao(DeviceInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到所有的信息
     */
    public List<DeviceInfo> getAllDevices() {
        if (deviceDao != null) {
            try {
                // A null result means either no Dao or a failed query; an empty table gives an
                // empty list.
                return deviceDao.queryForAll();
            } catch (SQLException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 得到指定蓝牙设备
     */
    public DeviceInfo getDeviceByAddress(String address) {
        if (address == null) {
            return null;
        }
        if (deviceDao != null) {
            try {
                // Only the first row with this address is returned, so any later rows with the
                // same address are never reached here.
                return deviceDao.queryBuilder().where().eq("DEVICE_ADDRESS", address).queryForFirst();
            } catch (SQLException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 更新或保存设备
     */
    public void saveDevice(DeviceInfo device) {
        if (deviceDao == null || device == null)
            return;

        // An id of 0 means the object was never stored; copying the stored row's id makes
        // createOrUpdate update that row instead of inserting a second one for the same address.
        if (device.get_id() == 0) {
            DeviceInfo deviceFromTable = getDeviceByAddress(device.getDeviceAddress());
            if (deviceFromTable != null) {
                device.set_id(deviceFromTable.get_id());
            }
        }
        try {
            deviceDao.createOrUpdate(device);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据DEVICE_ADDRESS删除设备
     */
    public void deleteDevice(String deviceAddress) {
        if (deviceDao == null) {
            return;
        }
        try {
            // The lookup matches by address, so deleting an address that is not stored does
            // nothing.
            DeviceInfo device = getDeviceByAddress(deviceAddress);
            if (device != null) {
                deviceDao.delete(device);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过deviceAddress得到蓝牙设备，然后更新当前设备的设备类型
     */
    public void updateDeviceType(String deviceAddress, String deviceType) {
        // An unknown address, or a missing Dao, makes the lookup return null, and the type change
        // is then silently skipped.
        DeviceInfo device = getDeviceByAddress(deviceAddress);
        if (device != null) {
            device.setDeviceType(deviceType);
            saveDevice(device);
        }
    }
}
