/*
 * Describes one row of the ORMLite table tb_temp: a generated id, a timestamp, two further text
 * columns and a foreign reference to a TemperListBean. It can also be built by copying every field
 * from a TemperDataBean2.
 */
package com.talvefen.indelb.freezer.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_temp")
public class TemperDataBean implements Serializable {

    /**
     * generatedId lets the database assign id when a row is created.
     */
    @DatabaseField(generatedId = true)
    private int id;//主键自动生成
    @DatabaseField
    private String timestamp;
    @DatabaseField
    private String tc;
    @DatabaseField
    private String tf;
    /**
     * ORMLite stores only the referenced row's id in this column; foreignAutoRefresh loads the
     * rest of that TemperListBean each time this row is read.
     */
    @DatabaseField(foreign = true,foreignAutoRefresh = true)
    public TemperListBean temperListBean;
    /**
     * ORMLite needs a no-argument constructor to build objects from query results.
     */
    public TemperDataBean( ){

    }
    public TemperDataBean( TemperDataBean2 temperDataBean2){
        this.id = temperDataBean2.getId();
        this.timestamp = temperDataBean2.getTimestamp();
        this.tc = temperDataBean2.getTc();
        this.tf = temperDataBean2.getTf();
        this.temperListBean = temperDataBean2.getTemperListBean();

    }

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
