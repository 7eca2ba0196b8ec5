package com.talvefen.sdk.config;

import android.content.Context;

import com.talvefen.sdk.callback.ConfigTaskCallback;
import com.talvefen.sdk.listener.ConfigResultListener;

/**
 * SDK stand-in: makes the Wi-Fi provisioning task of a config type (1 common, 2 smart).
 */
public class ConfigTaskFactory {

    public static ConfigTask create(Context context, int configType, ConfigTaskCallback callback, ConfigResultListener listener) {
        return new ConfigTask(context, configType, callback, listener);
    }
}
