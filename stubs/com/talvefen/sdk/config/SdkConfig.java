package com.talvefen.sdk.config;

/**
 * SDK stand-in: the SDK's switches, set by the app before SdkLog.init.
 */
public class SdkConfig {

    public static boolean debugEnabled = false;
    public static boolean logEnabled = true;
    public static boolean crashLogEnabled = false;
    public static boolean fileLogEnabled = false;
    public static boolean testMode = false;
    public static boolean useHttps = false;
}
