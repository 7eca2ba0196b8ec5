package com.talvefen.sdk.api.v2.agent;

import android.content.Context;

import com.talvefen.sdk.api.v2.base.BaseAgent;

import java.util.TreeMap;

/**
 * SDK stand-in: data calls on the cloud: getTimer (2404, {"<code>":".."}), getPowerDay (2405)
 * and getPowerMonth (2406, a JSON array of PowerData). Answers go to the registered listeners.
 */
public class DataAgent extends BaseAgent {

    public DataAgent(Context context) {
        super(context);
    }

    public void getTimer(String deviceId, String code, String sensorId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device_id", deviceId);
        params.put("code", code);
        params.put("sensor_id", sensorId);
        request(2404, "/v2.0/data/timer", params);
    }

    public void getPowerDay(String deviceId, String sensorId, String sensorType, String month) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device_id", deviceId);
        params.put("sensor_id", sensorId);
        params.put("sensor_type", sensorType);
        params.put("date", month);
        request(2405, "/v2.0/data/power/day", params);
    }

    public void getPowerMonth(String deviceId, String sensorId, String sensorType, String year) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device_id", deviceId);
        params.put("sensor_id", sensorId);
        params.put("sensor_type", sensorType);
        params.put("date", year);
        request(2406, "/v2.0/data/power/month", params);
    }
}
