package com.talvefen.sdk.core.client.impl;

import android.content.Context;

import com.talvefen.sdk.api.v2.network.BaseApi;
import com.talvefen.sdk.api.v2.network.NetworkClient;
import com.talvefen.sdk.callback.ControlCallback;
import com.talvefen.sdk.volley.ApiListener;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK stand-in: sends control commands to a device through the cloud. The result goes to the
 * registered ControlCallbacks; the device's new state arrives as a push message (PushService).
 */
public class SdkClient {

    private static SdkClient instance;

    private final Context context;
    private final List<ControlCallback> callbacks = new CopyOnWriteArrayList<>();

    private SdkClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SdkClient getInstance(Context context) {
        if (instance == null) {
            instance = new SdkClient(context);
        }
        return instance;
    }

    public void registerControlCallback(ControlCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterControlCallback(ControlCallback callback) {
        callbacks.remove(callback);
    }

    public void sendCommand(final int optionCode, String deviceId, final String data) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("option_code", String.valueOf(optionCode));
        params.put("device_id", deviceId);
        params.put("data", data);
        NetworkClient.getInstance(context).send(2301, BaseApi.BASE_URL + "/v2.0/device/control", params, new ApiListener() {
            @Override
            public void OnFetchDataSuccess(int token, int code, String json) {
                for (ControlCallback callback : callbacks) {
                    callback.onControlSuccess(optionCode, 0, data);
                }
            }

            @Override
            public void OnFetchDataFailed(int token, Throwable error, String json) {
                for (ControlCallback callback : callbacks) {
                    callback.onControlFailed(optionCode, 0, json);
                }
            }
        });
    }
}
