package com.talvefen.sdk.hardware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * SDK stand-in: a message from a device, {"device_id":..,"option_code":n,"data":".."}; option -1
 * is online, 0 the s00 status, 1 the switch, 3 the power.
 */
public class HardwareCmd {

    public String deviceId;
    public int optionCode;
    public String data;

    /**
     * Null when the message is not such an object.
     */
    public static HardwareCmd parse(String message) {
        try {
            JSONObject object = JSON.parseObject(message);
            HardwareCmd cmd = new HardwareCmd();
            cmd.deviceId = object.getString("device_id");
            cmd.optionCode = object.getIntValue("option_code");
            cmd.data = object.getString("data");
            return cmd.deviceId == null ? null : cmd;
        } catch (Exception e) {
            return null;
        }
    }

    public static String toMessage(String deviceId, int optionCode, String data) {
        JSONObject object = new JSONObject();
        object.put("device_id", deviceId);
        object.put("option_code", optionCode);
        object.put("data", data);
        return object.toJSONString();
    }
}
