/*
 * Fills the Dao fields inherited from TemperDataManager with Daos taken from the DatabaseHelper
 * that ORMLite's OpenHelperManager supplies. getInstance builds a new manager on each call, and
 * each manager fetches the helper and its Daos again. setContext swaps the context and rebuilds
 * the Daos.
 */
package com.talvefen.indelb.freezer.database;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.talvefen.indelb.freezer.bean.TemperDataBean;
import com.talvefen.indelb.freezer.bean.TemperDataBean2;
import com.talvefen.indelb.freezer.bean.TemperListBean;

import java.sql.SQLException;

/**
 * 温度列表数据管理
 */

public final class TemperDataListManager extends TemperDataManager {
    private Context context;
    private DatabaseHelper dbHelper;
    private TemperDataListManager(Context context) {
        this.context = context;
        initDaos();
    }
      public static TemperDataListManager getInstance(Context context) {//每次返回新的实例
          return new TemperDataListManager(context);
      }

    /**
     * 获取数据库helper并创建各Dao
     */
    private void initDaos() {
        // OpenHelperManager builds the helper by reflection from the class and hands it back on
        // later calls.
        dbHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);

        try {
            // Wrapping in RuntimeExceptionDao turns SQLException into an unchecked exception, so
            // TemperDataManager's methods can call it without try blocks.
            temperListDao = new RuntimeExceptionDao<>(dbHelper.getDao(TemperListBean.class));
        } catch (SQLException e) {
            // Each Dao has its own try, so one failure does not stop the others; a failed field
            // keeps its previous value, null on first build.
            Log.e("TemperDataListMnager_","Could not create DAO temperListBeanDao", e);
        }

        try {
            temperDataDao = new RuntimeExceptionDao<>(dbHelper.getDao(TemperDataBean.class));
        } catch (SQLException e) {
            Log.e("TemperDataListMnager_","Could not create DAO temperDataBeanDao", e);
        }

        try {
            temperDataDao2 = new RuntimeExceptionDao<>(dbHelper.getDao(TemperDataBean2.class));
        } catch (SQLException e) {
            Log.e("TemperDataListMnager_","Could not create DAO temperDataBeanDao2", e);
        }
    }


    /**
     * 设置Context上下文，并重新创建Dao
     */
    public void setContext(Context context) {
        this.context = context;
        initDaos();
    }
}
