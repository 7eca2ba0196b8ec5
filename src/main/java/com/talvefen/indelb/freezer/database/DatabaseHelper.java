/*
 * Opens the SQLite database indelb_freezer.db at schema version 3 through ORMLite and manages four
 * tables: DeviceInfo, TemperDataBean, TemperDataBean2 and TemperListBean. onCreate creates each
 * table if it is missing. Any version change, up or down, drops all four tables and then runs
 * onCreate again, so stored rows do not survive a version change. getInstance hands out one shared
 * helper, built lazily on the application context with double-checked locking.
 */
package com.talvefen.indelb.freezer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.talvefen.indelb.freezer.bean.TemperDataBean;
import com.talvefen.indelb.freezer.bean.TemperDataBean2;
import com.talvefen.indelb.freezer.bean.TemperListBean;
import com.talvefen.sdk.util.LogUtil;

import java.sql.SQLException;

/**
 * 创建或升级本地的数据库
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    //数据库的名称
    private static final String DATABASE_NAME = "indelb_freezer.db";
    //数据库的版本号
    private static final int DATABASE_VERSION = 3;
    private final Context context;
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * helper.
     */
    private static volatile DatabaseHelper instance;
    public static DatabaseHelper getInstance(Context context) {
        LogUtil.debug("-------->start " + (instance == null));
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    LogUtil.debug("--------> create");
                    // The application context is used so the shared helper keeps no Activity
                    // alive.
                    instance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    /**
     * 需要一个context来创建这个db
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        LogUtil.debug("DatabaseHelper onCreate ----------------------> start");
        // The tables are created in order, and a failure stops the ones after it; the error is
        // only logged, so the database still opens.
        try {
            TableUtils.createTableIfNotExists(connectionSource, DeviceInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, TemperDataBean.class);
            TableUtils.createTableIfNotExists(connectionSource, TemperDataBean2.class);
            TableUtils.createTableIfNotExists(connectionSource, TemperListBean.class);

            LogUtil.debug("DatabaseHelper onCreate ----------------------> end");
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.debug("DatabaseHelper onCreate ----------------------> error");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // The old and new version numbers are not used: every upgrade drops all the data.
        recreateTables(database, connectionSource);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The downgrade callback gives no ConnectionSource, so one is made on the database being
        // opened; the helper's own one would open it again while it is still opening.
        recreateTables(db, new AndroidConnectionSource(db));
    }

    private void dropAllTables(ConnectionSource connectionSource) {//删除所有的表
        try {
            // The true flag tells ORMLite to ignore errors such as a table that does not exist
            // yet, so the later drops still run.
            TableUtils.dropTable(connectionSource, DeviceInfo.class, true);
            TableUtils.dropTable(connectionSource, TemperDataBean.class, true);
            TableUtils.dropTable(connectionSource, TemperDataBean2.class, true);
            TableUtils.dropTable(connectionSource, TemperListBean.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 先删除所有的表，然后重新创建所有表
     */
    private void recreateTables(SQLiteDatabase db, ConnectionSource connectionSource) {
        // Dropping comes first so that onCreate's create-if-missing calls rebuild each table with
        // the current columns.
        dropAllTables(connectionSource);
        onCreate(db, connectionSource);
    }
}
