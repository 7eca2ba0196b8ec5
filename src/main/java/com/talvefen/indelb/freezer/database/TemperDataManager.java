/*
 * Stores freezer temperature readings. saveTemperData parses a device status string into a
 * DeviceFreezer, finds or makes the TemperListBean for today and this device, then
 * saveTemperRecord writes that list row and one reading into each of two tables: the left value
 * goes to TemperDataBean, the right one to TemperDataBean2. The three Dao fields are
 * package-private and are filled by a subclass. Each reading is kept in both units as a
 * whole-number string, converted from the unit the device reports.
 */
package com.talvefen.indelb.freezer.database;

import android.text.TextUtils;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.talvefen.indelb.freezer.bean.DeviceFreezer;
import com.talvefen.indelb.freezer.bean.TemperDataBean;
import com.talvefen.indelb.freezer.bean.TemperDataBean2;
import com.talvefen.indelb.freezer.bean.TemperListBean;
import com.talvefen.sdk.util.DateTimeUtil;
import com.talvefen.sdk.util.LogUtil;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

/**
 * 温度数据
 */

public class TemperDataManager {
    /**
     * Package-private so that TemperDataListManager can set them; they are null until it does.
     */
    RuntimeExceptionDao<TemperListBean, Integer> temperListDao;

    RuntimeExceptionDao<TemperDataBean, Integer> temperDataDao;
    RuntimeExceptionDao<TemperDataBean2, Integer> temperDataDao2;

    /**
     * 得到所有
     */
    public List<TemperListBean> getAllTemperLists() {
        if (temperListDao != null){
            return temperListDao.queryForAll();
        }
        return null;
    }

    /**
     * 通过日期、deviceId查询list
     */
    public TemperListBean findTemperList(String date, String deviceId) {
        if (temperListDao != null){
            try {
                // The date and device id pair picks one day's list for one device; if several
                // match, only the first is used.
                return temperListDao.queryBuilder().where().eq("date", date).and().eq("deviceId", deviceId).queryForFirst();
            } catch (SQLException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 保存温度记录，若当天不存在该设备的记录列表，则自动添加一个
     * @param deviceId 设备ID
     */
    public void saveTemperData(String timestamp, String status, String model, String deviceId) {
        // Empty or null status, device id or timestamp ends the call with nothing saved.
        if (TextUtils.isEmpty(status) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(timestamp)){
            return;
        }
        DeviceFreezer bean = DeviceFreezer.parse(status);
        if (bean == null){
            return;
        }
        // The date comes from the current clock, not from the timestamp argument, and is the text
        // before the first space of the formatted date-time.
        String date = DateTimeUtil.getCurrentDateTime().split(" ")[0];
        TemperListBean temperListBean = findTemperList(date, deviceId);
        if (temperListBean == null){
            temperListBean = new TemperListBean();
        }
        LogUtil.debug("insert before" + temperListBean.toString());

        // These are set on a found list as well as a new one, so a changed model overwrites the
        // stored one.
        temperListBean.setDeviceId(deviceId);
        temperListBean.setModel(model);
        temperListBean.setDate(date);

        LogUtil.debug("insert "+ temperListBean.toString());

        saveTemperRecord(temperListBean, bean, timestamp);
    }

    /**
     *保存数据温度。
     * 如果单位为华氏度，那么设备发过来的是华氏度，摄氏度是通过取整的方式转化
     * 如果单位为摄氏度，那么设备发过来的摄氏度，华氏度是通过取整自动转到华氏度
     */
    public void saveTemperRecord(TemperListBean temperListBean, DeviceFreezer bean, String timestamp) {
        if (temperListDao != null && temperListBean != null) {
            //保存进数据表
            temperListDao.createOrUpdate(temperListBean);
            //保存进数据表一
            TemperDataBean temperDataBean = new TemperDataBean();
            // Both readings get the same timestamp and the same list row, so they can be paired by
            // list and timestamp.
            temperDataBean.setTimestamp(timestamp);
            //只保留整数部分
            if(bean.tempUnit == 1){
                //摄氏度
                temperDataBean.setTc("" + new BigDecimal(Double.valueOf(bean.tempLeft)).setScale(0, BigDecimal.ROUND_HALF_UP));
                // For example, tempLeft "5" gives 5 * 1.8 + 32 = 41. Text that is not a number
                // makes Double.valueOf throw, and then nothing after this is saved.
                temperDataBean.setTf("" + new BigDecimal(Double.valueOf(bean.tempLeft) * 1.8 + 32).setScale(0, BigDecimal.ROUND_HALF_UP));
            }else{
                //华氏度
                temperDataBean.setTf("" + new BigDecimal(Double.valueOf(bean.tempLeft)).setScale(0, BigDecimal.ROUND_HALF_UP));
                // A tempUnit of 1 is Celsius; any other value is read as Fahrenheit. For example,
                // tempLeft "50" gives (50 - 32) / 1.8, about 10, stored as "10". ROUND_HALF_UP
                // rounds ties away from zero, so -3.5 would become -4.
                temperDataBean.setTc("" + new BigDecimal((Double.valueOf(bean.tempLeft) - 32) / 1.8).setScale(0, BigDecimal.ROUND_HALF_UP));
            }
            // The list row was saved first by createOrUpdate, so its generated id exists and is
            // written into this row's foreign key column.
            temperDataBean.setTemperListBean(temperListBean);

            // create always inserts, so calling again with the same timestamp adds another row
            // rather than replacing one.
            temperDataDao.create(temperDataBean);

            //保存进数据表二
            TemperDataBean2 temperDataBean2 = new TemperDataBean2();
            temperDataBean2.setTimestamp(timestamp);
            //只保留整数部分
            if(bean.tempUnit == 1){
                //摄氏度
                temperDataBean2.setTc("" + new BigDecimal(Double.valueOf(bean.tempRight)).setScale(0, BigDecimal.ROUND_HALF_UP));
                // For example, tempRight "-20" in Celsius gives -20 * 1.8 + 32 = -4.
                temperDataBean2.setTf("" + new BigDecimal(Double.valueOf(bean.tempRight) * 1.8 + 32).setScale(0, BigDecimal.ROUND_HALF_UP));
            }else{
                //华氏度
                temperDataBean2.setTf("" + new BigDecimal(Double.valueOf(bean.tempRight)).setScale(0, BigDecimal.ROUND_HALF_UP));
                // For example, tempRight "0" gives (0 - 32) / 1.8 = -17.8, which rounds half up
                // to -18.
                temperDataBean2.setTc("" + new BigDecimal((Double.valueOf(bean.tempRight) - 32) / 1.8).setScale(0, BigDecimal.ROUND_HALF_UP));
            }
            temperDataBean2.setTemperListBean(temperListBean);
            // The right-side reading follows the left one, so if the left one fails, this row is
            // not written.
            temperDataDao2.create(temperDataBean2);
        }
    }
}
