/*
 * An ORMLite row of table tb_temp2 holding one temperature reading: a generated id, a timestamp
 * string, Celsius and Fahrenheit values kept as strings, and a foreign reference to the
 * TemperListBean that groups the readings of one device and day. Because foreignAutoRefresh is
 * set, loading a row also loads its list row.
 */
package com.talvefen.indelb.freezer.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 数据库表的项
 * 一个时间点和温度
 */

@DatabaseTable(tableName = "tb_temp2")
public class TemperDataBean2 implements Serializable{
    /**
     * Assigned by the database when the row is created, so it stays 0 on a new object until it is
     * inserted.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String timestamp;
    @DatabaseField
    private String tc;//摄氏度

    @DatabaseField
    private String tf;//华氏度

    /**
     * 数据库外键，该设置将属于一个TemperListBean这个表，与其表中的id对应
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    public TemperListBean temperListBean;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public String getTf() {
        return tf;
    }

    public void setTf(String tf) {
        this.tf = tf;
    }

    public TemperListBean getTemperListBean() {
        return temperListBean;
    }

    public void setTemperListBean(TemperListBean temperListBean) {
        this.temperListBean = temperListBean;
    }



    /**
     * Prints only the scalar fields, so the linked list row is not printed.
     */
    @Override
    public String toString() {
        return "TemperDataBean{" +
                "id=" + id +
                ", timestamp='" + timestamp + '\'' +
                ", tc='" + tc + '\'' +
                ", tf='" + tf + '\'' +
                '}';
    }
}
