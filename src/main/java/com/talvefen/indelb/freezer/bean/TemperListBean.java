/*
 * ORMLite entity for tb_temp_list, one row per device and date with a model string. Its two
 * foreign collections of TemperDataBean and TemperDataBean2 rows point back to it. ORMLite fills
 * those collections when a bean is read through a DAO, and code sets only the date, device and
 * model.
 */
package com.talvefen.indelb.freezer.bean;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 一台设备一天的温度记录：左箱在 tb_temp，右箱在 tb_temp2
 */
@DatabaseTable(tableName = "tb_temp_list")
public class TemperListBean implements Serializable {

    /**
     * ORMLite assigns the id when the row is created; before that it is 0.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "date")
    private String date;
    @DatabaseField(columnName = "deviceId")
    private String deviceId;
    @DatabaseField
    private String model;
    @ForeignCollectionField
    private ForeignCollection<TemperDataBean> data01;
    @ForeignCollectionField
    private ForeignCollection<TemperDataBean2> data02;

    public void setDate(String date) {
        this.date = date;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public ForeignCollection<TemperDataBean> getData01() {
        return data01;
    }
    public ForeignCollection<TemperDataBean2> getData02() {
        return data02;
    }
    @Override
    public String toString() {
        // The two collections are left out, so printing a bean does not iterate them.
        return "TemperListBean{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", model='" + model + '\'' +
                '}';
    }
}
