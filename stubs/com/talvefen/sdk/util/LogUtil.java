package com.talvefen.sdk.util;

import android.util.Log;

import com.talvefen.sdk.config.SdkConfig;

/**
 * SDK stand-in: the SDK's log, written to android.util.Log while SdkConfig.logEnabled is set.
 */
public class LogUtil {

    private static final String TAG = "TalvefenSdk";

    public static void verbose(String msg) {
        if (SdkConfig.logEnabled) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (SdkConfig.logEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void i(String msg) {
        if (SdkConfig.logEnabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        i(msg);
    }
}
