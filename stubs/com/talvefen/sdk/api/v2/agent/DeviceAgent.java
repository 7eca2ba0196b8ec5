package com.talvefen.sdk.api.v2.agent;

import android.content.Context;

import com.talvefen.sdk.api.v2.base.BaseAgent;
import com.talvefen.sdk.api.v2.bean.Device;

import java.util.TreeMap;

/**
 * SDK stand-in: device calls on the cloud: addDevice (2202), editDevice (2203), getDeviceStatus
 * (2206), getHistory (2207, the socket's events). Answers go to the registered listeners.
 */
public class DeviceAgent extends BaseAgent {

    public DeviceAgent(Context context) {
        super(context);
    }

    public void addDevice(Device device) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device_id", device.getId());
        params.put("device_token", device.getToken());
        params.put("product_id", device.getProduct_id());
        request(2202, "/v2.0/device/add", params);
    }

    public void editDevice(Device device) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device_id", device.getId());
        params.put("title", device.getTitle());
        request(2203, "/v2.0/device/edit", params);
    }

    public void getDeviceStatus(String deviceId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device_id", deviceId);
        request(2206, "/v2.0/device/status", params);
    }

    public void getHistory(String deviceId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device_id", deviceId);
        request(2207, "/v2.0/device/history", params);
    }
}
