package com.talvefen.sdk.config;

import com.talvefen.sdk.util.LogUtil;

/**
 * SDK stand-in: records that a provisioning attempt could not be started.
 */
public class ConfigErrorHandler {

    public static void onError() {
        LogUtil.info("config: the task could not start");
    }
}
