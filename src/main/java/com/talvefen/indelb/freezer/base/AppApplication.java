/*
 * Sets up the Bluetooth helper and SDK logging in every process the app runs in. Only in the
 * process named after the app's package does it also start push and send a keep-alive broadcast.
 */
package com.talvefen.indelb.freezer.base;

import android.app.Application;
import android.content.Intent;

import com.talvefen.indelb.freezer.util.BleHelper;
import com.talvefen.sdk.config.SdkConfig;
import com.talvefen.sdk.config.SdkLog;
import com.talvefen.sdk.core.push.manager.PushManager;
import com.talvefen.sdk.util.AndroidUtil;
import com.talvefen.sdk.util.LogUtil;

import java.util.Map;

public class AppApplication extends Application {

    public static Map<String, Long> lastSeenTimes;

    PushManager pushManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the process check, so secondary processes also get the Bluetooth helper and
        // the logging setup.
        initSdkConfig();
        // 只在主进程中初始化推送并发送保活广播
        if ("com.talvefen.indelb.freezer".equals(AndroidUtil.getProcessName(this))) {
            initPush();
            startKeepAlive();
        }
    }

    private void initPush() {
        LogUtil.d("===============");
        pushManager = PushManager.getInstance(this);
        pushManager.start();
    }

    private void startKeepAlive() {
        sendBroadcast(new Intent("com.talvefen.sdk.push.keepalive"));
    }

    private void initSdkConfig() {
        BleHelper.getInstance().init(this);

        // The flags are set before SdkLog.init, so init already sees debug, logging and crash
        // capture turned off.
        SdkConfig.debugEnabled = false;
        SdkConfig.logEnabled = false;
        SdkConfig.crashLogEnabled = false;
        SdkConfig.fileLogEnabled = false;
        SdkLog.init(this);

        SdkLog.setAppId("YOUR_APP_ID");
        SdkLog.setAppKey("YOUR_APP_KEY");
    }

}
