package com.talvefen.sdk.config;

import android.content.Context;

/**
 * SDK stand-in: the SDK's identity for its logs: app id and key, the signed-in user id, and the
 * company the app belongs to (its package).
 */
public class SdkLog {

    private static Context appContext;
    private static String appId;
    private static String appKey;
    private static String userId;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getCompanyId(Context context) {
        return context.getPackageName();
    }
}
